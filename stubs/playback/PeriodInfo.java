// Stand-in for ExoPlayer 2.18.1's Timeline.Period as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a served period and the window index read from it.
package playback;

import com.google.android.exoplayer2.Timeline;

public final class PeriodInfo {
    public final Timeline.Period period = new Timeline.Period();
    /** The window of the period read last. */
    public int windowIndex;
}
