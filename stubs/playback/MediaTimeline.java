// Stand-in for ExoPlayer 2.18.1's Timeline as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a timeline that forwards to another one and finds periods by uid.
package playback;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public class MediaTimeline extends ForwardingTimeline {
    public MediaTimeline(Timeline timeline) {
        super(timeline);
    }

    public Pair<Object, Long> getPeriodPosition(WindowInfo window, PeriodInfo period, int windowIndex, long positionUs) {
        return getPeriodPosition(window.window, period.period, windowIndex, positionUs);
    }

    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        getPeriodByUid(uid, period.period);
        period.windowIndex = period.period.windowIndex;
        return period;
    }

    public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        getWindow(windowIndex, window.window, defaultPositionProjectionUs);
        window.defaultPositionUs = window.window.defaultPositionUs;
        return window;
    }

    /** Index of the period with {@code uid}, or -1. */
    public int indexOf(Object uid) {
        return getIndexOfPeriod(uid);
    }
}
