// Stand-in for ExoPlayer 2.18.1's Timeline.Window as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a served window and the default position read from it.
package playback;

import com.google.android.exoplayer2.Timeline;

public final class WindowInfo {
    public final Timeline.Window window = new Timeline.Window();
    /** The default start position (us) of the window read last. */
    public long defaultPositionUs;
}
