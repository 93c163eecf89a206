// Stand-in for ExoPlayer's ExoTrackSelection.Definition as the copied AdaptiveTrackSelection.Factory (MediaPipeline) reads it.
package trackselection;

import source.MediaTrackGroup;

public class TrackSelectionDefinition {

    public final MediaTrackGroup group;
    public final int[] tracks;
    public final int type;

    public TrackSelectionDefinition(MediaTrackGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
