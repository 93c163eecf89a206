// Stand-in for ExoPlayer's FixedTrackSelection and AdaptiveTrackSelection merged under one name, as the copied Factory (MediaPipeline) builds them: the group and the selected tracks.
package trackselection;

import collections.ArrayFixedList;

import source.MediaTrackGroup;

public class GroupTrackSelection implements TrackSelectionResult {

    public final MediaTrackGroup group;
    public final int[] tracks;
    public final int type;

    /** A fixed selection of one track. */
    public GroupTrackSelection(int track, int type, MediaTrackGroup group) {
        this.group = group;
        this.tracks = new int[] {track};
        this.type = type;
    }

    /** An adaptive selection over several tracks. */
    public GroupTrackSelection(MediaTrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
        this.type = 0;
    }

    /** One (empty) list of bandwidth checkpoints per definition. */
    public static ArrayFixedList getAdaptationCheckpoints(TrackSelectionDefinition[] definitions) {
        Object[] checkpoints = new Object[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            checkpoints[i] = ArrayFixedList.EMPTY;
        }
        return new ArrayFixedList(checkpoints);
    }
}
