// Stand-in for ExoPlayer 2.18.1's PlaybackInfo as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the player's (masked) timeline, period, position, buffer and state.
package playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class PlaybackState {
    public final Timeline timeline;
    public final Object periodId;
    public final Object loadingPeriodId;
    public final int playbackState;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    public PlaybackState(Timeline timeline, Object periodId, Object loadingPeriodId, int playbackState,
                         long positionUs, long bufferedPositionUs, long totalBufferedDurationUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.loadingPeriodId = loadingPeriodId;
        this.playbackState = playbackState;
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }

    /** The state of a player with nothing to play. */
    public static PlaybackState idle() {
        return new PlaybackState(Timeline.EMPTY, null, null, Player.STATE_IDLE, 0L, 0L, 0L);
    }

    public PlaybackState withState(int state) {
        return new PlaybackState(timeline, periodId, loadingPeriodId, state, positionUs, bufferedPositionUs,
                totalBufferedDurationUs);
    }

    public PlaybackState withLoadingPeriod(Object loadingPeriod) {
        return new PlaybackState(timeline, periodId, loadingPeriod, playbackState, positionUs, bufferedPositionUs,
                totalBufferedDurationUs);
    }
}
