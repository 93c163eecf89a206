// Stand-in for ExoPlayer 2.18.1's ExoPlayerImplInternal as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the player's message handler. Message 18 (add media sources) adds the entries' media sources to the served player at the given index; release releases the served player.
package playback;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

import playbackutil.MessageHandler;

public final class InternalPlayer {
    public static final int MSG_ADD_MEDIA_SOURCES = 18;

    public final MessageHandler handler;
    private final PlayerImpl player;

    public InternalPlayer(PlayerImpl player) {
        this.player = player;
        this.handler = new MessageHandler(new Handler(player.getApplicationLooper(), this::handleMessage));
    }

    /**
     * Runs on the application looper and handles only message 18, returning false for all others;
     * ExoPlayer's internal player handles all its messages on its own playback thread.
     */
    private boolean handleMessage(Message message) {
        if (message.what != MSG_ADD_MEDIA_SOURCES) {
            return false;
        }
        PlaylistUpdate update = (PlaylistUpdate) message.obj;
        List<MediaSource> sources = new ArrayList<>();
        for (Object holder : update.holders) {
            sources.add(((SourceHolder) holder).source.source);
        }
        player.addMediaSources(message.arg1, sources);
        player.pendingOperations--;
        return true;
    }

    /** Releases the served player; true once it is released. */
    public boolean release() {
        player.release();
        return true;
    }

    /**
     * The uid of the first period after {@code oldPeriodUid} in {@code oldTimeline} (following the
     * repeat and shuffle modes) that also exists in {@code newTimeline}, or null.
     */
    public static Object findNextPeriodUid(WindowInfo windowInfo, PeriodInfo periodInfo, int repeatMode,
                                           boolean shuffleModeEnabled, Object oldPeriodUid,
                                           Timeline oldTimeline, Timeline newTimeline) {
        Timeline.Window window = windowInfo.window;
        Timeline.Period period = periodInfo.period;
        int oldPeriodIndex = oldTimeline.getIndexOfPeriod(oldPeriodUid);
        int newPeriodIndex = C.INDEX_UNSET;
        for (int i = 0; i < oldTimeline.getPeriodCount() && newPeriodIndex == C.INDEX_UNSET; i++) {
            oldPeriodIndex = oldTimeline.getNextPeriodIndex(oldPeriodIndex, period, window, repeatMode,
                    shuffleModeEnabled);
            if (oldPeriodIndex == C.INDEX_UNSET) {
                break;
            }
            newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(oldPeriodIndex));
        }
        return newPeriodIndex == C.INDEX_UNSET ? null : newTimeline.getUidOfPeriod(newPeriodIndex);
    }
}
