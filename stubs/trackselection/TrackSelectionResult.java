// Stand-in for ExoPlayer's ExoTrackSelection as the copied AdaptiveTrackSelection.Factory (MediaPipeline) returns it.
package trackselection;

public interface TrackSelectionResult {
}
