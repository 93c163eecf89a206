// Stand-in for ExoPlayer 2.18.1's ExoPlayerImpl (package-private) as the video preview's inlined
// playlist and release code reads it (R8-era names; not part of the served ExoPlayer 2.14.2 API):
// the served SimpleExoPlayer plus the internal state those lines keep (playlist holders, shuffle
// order, masked playback state, listener set and helper objects). The changes reach the served
// player through its public API: the internal player's "add media sources" message adds the
// sources, and its release releases the player.
package playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.ArrayList;

import analytics.DefaultEventCollector;
import analytics.EventCollector;
import captions.CaptionGroup;
import playbackutil.ListenerRegistry;
import playbackutil.MessageHandler;
import upstream.DefaultBandwidthMeter;

public class PlayerImpl extends SimpleExoPlayer {
    /** One HolderInfo per playlist entry, in playlist order. */
    public final ArrayList<HolderInfo> sourceHolders = new ArrayList<>();
    /** Playlist changes sent to the internal player and not handled yet. */
    public int pendingOperations;
    public boolean lazyPreparation = true;
    public com.google.android.exoplayer2.source.ShuffleOrder shuffleOrder =
            new com.google.android.exoplayer2.source.ShuffleOrder.DefaultShuffleOrder(0);
    public PlaybackState playbackInfo = PlaybackState.idle();
    public final WindowInfo windowInfo = new WindowInfo();
    public final PeriodInfo periodInfo = new PeriodInfo();
    public int repeatMode = REPEAT_MODE_OFF;
    public boolean shuffleEnabled;
    public final InternalPlayer internalPlayer;
    public final ListenerRegistry listeners;
    public final MessageHandler playbackHandler;
    public final NoisyReceiver noisyReceiver;
    public final StreamVolumeController volumeController;
    public final StayAwakeLock wakeLock;
    public final StayAwakeLock wifiLock;
    public final AudioFocusHandler audioFocusHandler = new AudioFocusHandler();
    public final BandwidthMeter bandwidthMeter;
    public final EventCollector eventCollector;
    public final TrackSelection trackSelector = new TrackSelection();
    /** An AudioTrack the player made itself (only below API 21); none here. */
    public AudioTrack audioTrack;
    /** A surface the player made itself; none here, the view owns its surface. */
    public Surface ownedSurface;
    public CaptionGroup currentCues = CaptionGroup.EMPTY;

    public PlayerImpl(PlayerBuilder builder) {
        super(new SimpleExoPlayer.Builder(builder.context)
                .setMediaSourceFactory(builder.sourceFactorySupplier.get())
                .setUseLazyPreparation(true));
        Handler handler = new Handler(getApplicationLooper());
        playbackHandler = new MessageHandler(handler);
        internalPlayer = new InternalPlayer(this);
        listeners = new ListenerRegistry(this, (listener, flags) -> {
        });
        noisyReceiver = new NoisyReceiver(this);
        volumeController = new StreamVolumeController(builder.context);
        wakeLock = new StayAwakeLock(this, C.WAKE_MODE_LOCAL);
        wifiLock = new StayAwakeLock(this, C.WAKE_MODE_NETWORK);
        DefaultBandwidthMeter estimator =
                new DefaultBandwidthMeter(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(builder.context));
        bandwidthMeter = estimator;
        eventCollector = new DefaultEventCollector(new MessageHandler(handler));
        estimator.eventDispatcher.addListener(eventCollector);
    }

    /** Throws unless called on the player's application thread. */
    public void verifyThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public MediaTimeline getTimeline() {
        return new MediaTimeline(getCurrentTimeline());
    }

    public long getPositionMs() {
        return getCurrentPosition();
    }

    public int getMaskedWindowIndex() {
        return getCurrentWindowIndex();
    }

    /**
     * The period uid and position (us) of {@code positionMs} in window {@code windowIndex} of
     * {@code timeline}; an unset index or time means the first window's default position. An
     * empty timeline has no period: the uid is null.
     */
    public Pair<Object, Long> resolvePosition(Timeline timeline, int windowIndex, long positionMs) {
        // An empty timeline gives a pair with a null uid here, and no masked window index or
        // position is kept; ExoPlayer's player stores those for the later timeline and returns
        // null.
        if (timeline.isEmpty()) {
            return Pair.create(null, positionMs == C.TIME_UNSET ? 0L : C.msToUs(positionMs));
        }
        if (windowIndex == C.INDEX_UNSET || windowIndex >= timeline.getWindowCount()) {
            windowIndex = timeline.getFirstWindowIndex(shuffleEnabled);
            positionMs = timeline.getWindow(windowIndex, windowInfo.window).getDefaultPositionMs();
        } else if (positionMs == C.TIME_UNSET) {
            positionMs = timeline.getWindow(windowIndex, windowInfo.window).getDefaultPositionMs();
        }
        return timeline.getPeriodPosition(windowInfo.window, periodInfo.period, windowIndex, C.msToUs(positionMs));
    }

    /** The playback state with {@code timeline} and the position resolved in it. */
    public PlaybackState applyTimeline(PlaybackState state, Timeline timeline, Pair pair) {
        Object periodUid = pair == null ? null : pair.first;
        long positionUs = pair == null || pair.second == null ? 0L : (Long) pair.second;
        int playbackState = timeline.isEmpty() && state.playbackState != STATE_IDLE ? STATE_ENDED : state.playbackState;
        return new PlaybackState(timeline, periodUid, periodUid, playbackState, positionUs, positionUs, 0L);
    }

    /** Takes the masked state; the served player tells the listeners about the change itself. */
    public void updateState(PlaybackState state, int timelineChangeReason, int ignoredOperationAcks,
                            boolean positionDiscontinuity, boolean mediaItemTransitioned, int discontinuityReason,
                            long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        playbackInfo = state;
    }

    /** The served player removes its surface callbacks in its own release; none are kept here. */
    public void removeSurfaceCallbacks() {
        ownedSurface = null;
    }

    @Override
    public void setRepeatMode(int mode) {
        super.setRepeatMode(mode);
        repeatMode = mode;
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        super.setShuffleModeEnabled(enabled);
        shuffleEnabled = enabled;
    }
}
