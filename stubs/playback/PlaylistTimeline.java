// Stand-in for ExoPlayer 2.18.1's PlaylistTimeline as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the playlist's entries' timelines one after another, in playlist order.
package playback;

import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

public final class PlaylistTimeline extends MediaTimeline {

    public PlaylistTimeline(List holders, ShuffleOrder shuffleOrder) {
        super(concatenate(holders, shuffleOrder));
    }

    private static Timeline concatenate(List holders, ShuffleOrder shuffleOrder) {
        if (holders.isEmpty()) {
            return Timeline.EMPTY;
        }
        return new Entries(holders, shuffleOrder);
    }

    /** The entries' timelines, each entry known by its holder uid. */
    private static final class Entries extends AbstractConcatenatedTimeline {
        private final List<HolderInfo> holders = new ArrayList<>();
        private final int[] firstWindows;
        private final int[] firstPeriods;
        private final int windowCount;
        private final int periodCount;

        Entries(List infos, ShuffleOrder shuffleOrder) {
            super(false, shuffleOrder);
            for (Object info : infos) {
                holders.add((HolderInfo) info);
            }
            firstWindows = new int[holders.size()];
            firstPeriods = new int[holders.size()];
            int windows = 0;
            int periods = 0;
            for (int i = 0; i < holders.size(); i++) {
                firstWindows[i] = windows;
                firstPeriods[i] = periods;
                windows += holders.get(i).timeline.getWindowCount();
                periods += holders.get(i).timeline.getPeriodCount();
            }
            windowCount = windows;
            periodCount = periods;
        }

        @Override
        public int getWindowCount() {
            return windowCount;
        }

        @Override
        public int getPeriodCount() {
            return periodCount;
        }

        @Override
        protected int getChildIndexByPeriodIndex(int periodIndex) {
            return lastStartAtOrBefore(firstPeriods, periodIndex);
        }

        @Override
        protected int getChildIndexByWindowIndex(int windowIndex) {
            return lastStartAtOrBefore(firstWindows, windowIndex);
        }

        @Override
        protected int getChildIndexByChildUid(Object childUid) {
            for (int i = 0; i < holders.size(); i++) {
                if (holders.get(i).uid.equals(childUid)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        protected Timeline getTimelineByChildIndex(int childIndex) {
            return holders.get(childIndex).timeline;
        }

        @Override
        protected int getFirstPeriodIndexByChildIndex(int childIndex) {
            return firstPeriods[childIndex];
        }

        @Override
        protected int getFirstWindowIndexByChildIndex(int childIndex) {
            return firstWindows[childIndex];
        }

        @Override
        protected Object getChildUidByChildIndex(int childIndex) {
            return holders.get(childIndex).uid;
        }

        /**
         * Linear scan where ExoPlayer binary-searches; on tied starts the later entry wins, as
         * there.
         */
        private static int lastStartAtOrBefore(int[] starts, int index) {
            int found = 0;
            for (int i = 0; i < starts.length; i++) {
                if (starts[i] <= index) {
                    found = i;
                }
            }
            return found;
        }
    }
}
