// Stand-in for ExoPlayer's TrackGroup as the copied AdaptiveTrackSelection.Factory (MediaPipeline) names it: only passed to the selections.
package source;

public class MediaTrackGroup {
}
