// Stand-in for ExoPlayer's ExoTrackSelection.Factory as the copied AdaptiveTrackSelection.Factory (MediaPipeline) implements it (the served one takes more arguments).
package trackselection;

public interface TrackSelectionFactory {

    TrackSelectionResult[] createTrackSelections(TrackSelectionDefinition[] definitions);
}
