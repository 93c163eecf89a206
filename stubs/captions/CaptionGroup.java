// Stand-in for ExoPlayer 2.18.1's text.CueGroup as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the cues shown at a time.
package captions;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CaptionGroup {
    public static final CaptionGroup EMPTY = new CaptionGroup(Collections.emptyList());

    public final List<Cue> cues;

    public CaptionGroup(List<Cue> cues) {
        this.cues = cues;
    }
}
