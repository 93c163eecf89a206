/*
 * Plays one saved video with a native ad row and back and share controls. onCreate binds the
 * views, shows an interstitial, reads the video path from the _video_path extra and wires the
 * three click targets. initPlayer builds a player for that path by hand: it assembles a file media
 * source, builds the player, appends the source to the playlist, maps the position onto the new
 * timeline, queues the change for the internal player, and then prepares and starts playback.
 * releasePlayer tears that player down step by step and gives up audio focus. The lifecycle
 * methods pair building and releasing by SDK level: from start to stop above SDK 23, and from
 * resume to pause at 23 and below.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

import playback.PlaylistTimeline;
import playback.StreamVolumeController;
import playback.PeriodInfo;
import playback.WindowInfo;
import playback.MediaTimeline;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import playback.SourceHolder;
import playback.PlaybackState;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.support.DispatchRunnable;

import com.google.android.exoplayer2.source.ShuffleOrder;

import app.media.AppUtils;

public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Filled in onCreate once every required view is found. Its fields are read back through casts
     * wherever they are used.
     */
    public bindings.ActivityVideoPreviewBinding binding;
    /**
     * The current player, or null when none is live. releasePlayer sets it to null, and onResume
     * uses null to decide whether to build one.
     */
    public playback.PlayerImpl player;
    /**
     * The path from the _video_path extra. initPlayer parses it into the media item's URI, and a
     * null path gives a null URI.
     */
    public String videoPath;
    /**
     * A single listener instance, so the focus requested in initPlayer and the focus abandoned in
     * releasePlayer refer to the same registration.
     */
    public final VideoPreviewAudioFocusListener audioFocusListener = new VideoPreviewAudioFocusListener(this);

    @Override
    public final void onBackPressed() {
        // The player is released before the superclass call, so playback stops before the activity
        // finishes. Later lifecycle calls then see a null player and skip the release.
        this.releasePlayer();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_video_preview, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int id = R.id.ad_app_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.ad_app_icon);
        if (iconView != null) {
            id = R.id.ad_body;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_body);
            if (labelView != null) {
                id = R.id.ad_call_to_action;
                AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
                if (actionButton != null) {
                    id = R.id.ad_headline;
                    TextView captionView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_headline);
                    if (captionView != null) {
                        id = R.id.ad_container;
                        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
                        if (adFrame != null) {
                            id = R.id.back_button;
                            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
                            if (backButton != null) {
                                id = R.id.native_shimmer;
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.native_shimmer);
                                if (shimmerLayout != null) {
                                    id = R.id.preview_layout;
                                    RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.preview_layout);
                                    if (previewLayout != null) {
                                        id = R.id.preview_image;
                                        ImageView coverView = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_image);
                                        if (coverView != null) {
                                            id = R.id.player_view;
                                            StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(view,
                                                    R.id.player_view);
                                            if (playerView != null) {
                                                id = R.id.share_button;
                                                ImageView toolButton = (ImageView) ViewBindings.findChildViewById(view, R.id.share_button);
                                                if (toolButton != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    bindings.ActivityVideoPreviewBinding previewBinding = new bindings.ActivityVideoPreviewBinding();
                                                    previewBinding.root = root;
                                                    previewBinding.adAppIcon = iconView;
                                                    previewBinding.adBody = labelView;
                                                    previewBinding.adCallToAction = actionButton;
                                                    previewBinding.adHeadline = captionView;
                                                    previewBinding.adContainer = adFrame;
                                                    previewBinding.backButton = backButton;
                                                    previewBinding.shimmerLayout = shimmerLayout;
                                                    previewBinding.previewLayout = previewLayout;
                                                    previewBinding.playPauseIcon = coverView;
                                                    previewBinding.playerView = playerView;
                                                    previewBinding.shareButton = toolButton;
                                                    binding = previewBinding;
                                                    AppPreferences.showInterstitial(this);
                                                    this.setContentView((LinearLayout) binding.root);
                                                    ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
                                                    // getExtras() is used without a null check, so the
                                                    // activity must be started with extras. A missing
                                                    // key only leaves the path null.
                                                    this.videoPath = this.getIntent().getExtras().getString("_video_path");
                                                    ((RelativeLayout) binding.previewLayout).setOnClickListener(new VideoPreviewClickListener(this, 0));
                                                    ((ImageView) binding.backButton).setOnClickListener(new VideoPreviewClickListener(this, 1));
                                                    ((ImageView) binding.shareButton).setOnClickListener(new VideoPreviewClickListener(this, 2));
                                                    AppUtils.prepareWindow(this);
                                                    // If adsEnabled is false, the ad frame is hidden so it
                                                    // takes no space.
                                                    if (AppPreferences.adsEnabled(this)) {
                                                        NativeAds.loadRowAd(this, (FrameLayout) binding.adContainer);
                                                    }
                                                    else {
                                                        ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the last view looked up, which is the one found missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pauses playback. On SDK 23 and below, where onResume builds a new player, the player is
        // also released here.
        if (player != null) {
            // Playback stops here, but above SDK 23 the player object is kept until onStop.
            player.setPlayWhenReady(false);
        }
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // At SDK 23 or lower a player is always built here, since onPause released it. On SDK 30,
        // for example, onStart has already built one, so this is skipped unless the player is
        // null.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above SDK 23 the player lives from onStart to onStop, so it exists while the activity is
        // visible but paused.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Requests transient audio focus, then builds a new player for videoPath and starts it. The
     * player field is overwritten, so any earlier player must be released first.
     */
    public final void initPlayer() {

        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Asks for a transient gain on the music stream. Focus changes go to audioFocusListener,
        // the same instance that releasePlayer abandons.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        policy.ExtractorSupplier extractorFactory = new policy.ExtractorSupplier(20, extractorsFactory);
        new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
        String path = this.videoPath;
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        // A null path yields a media item with no URI rather than throwing here.
        itemBuilder.setUri(path == null ? null : Uri.parse(path));
        MediaItem mediaItem = itemBuilder.build();
        // DRM_UNSUPPORTED gives the source no DRM sessions, so it handles only unprotected media.
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;

        mediasource.FileMediaSource mediaSource = new mediasource.FileMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, errorPolicy, 1048576);
        DefaultExtractorsFactory extractorsFactory2 = new DefaultExtractorsFactory();
        mediasource.SourceFactory sourceFactory = new mediasource.SourceFactory(dataSourceFactory, extractorsFactory2);
        playback.PlayerBuilder builder = new playback.PlayerBuilder(this);
        // The builder may be used once. Each step checks that built is still false, and setting it
        // to true before PlayerImpl is created stops the same builder from making a second player.
        Assertions.checkState(!builder.built);
        // The supplier wraps a second SourceFactory over a fresh extractors factory. The source
        // actually played is the one built above and appended below.
        builder.sourceFactorySupplier = new playback.FactorySupplier(0, sourceFactory);
        Assertions.checkState(!builder.built);
        builder.built = true;
        player = new playback.PlayerImpl(builder);

        // Append the single media source to the end of the player's playlist
        playback.PlayerImpl newPlayer = player;
        newPlayer.verifyThread();
        List mediaSources = Collections.singletonList(mediaSource);
        newPlayer.verifyThread();
        // size is the index where new entries start. With an empty playlist it is 0, so the single
        // source lands at position 0.
        ArrayList holders = newPlayer.sourceHolders;
        int size = holders.size();
        newPlayer.verifyThread();
        Assertions.checkArgument(size >= 0);
        MediaTimeline oldTimeline = newPlayer.getTimeline();
        // pendingOperations is raised once for this change, before the message to the internal
        // player is sent.
        newPlayer.pendingOperations++;
        ArrayList addedHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); ++i) {
            mediasource.BaseMediaSource source = (mediasource.BaseMediaSource) mediaSources.get(i);
            boolean lazy = newPlayer.lazyPreparation;
            // Each source gets a holder carrying the player's lazy-preparation setting, and the
            // holder is kept for the internal player. A HolderInfo with its uid and timeline goes
            // into the player's own list at size + i.
            SourceHolder holder = new SourceHolder(source, lazy);
            addedHolders.add(holder);
            Object uid = holder.uid;
            mediasource.SourceTimeline timeline = holder.source.timeline;
            holders.add(i + size, new playback.HolderInfo(timeline, uid));
        }
        // The shuffle order gains the new entries at the insertion point. For example, inserting 1
        // item at index 0 of an empty order gives an order of length 1.
        ShuffleOrder shuffleOrder = newPlayer.shuffleOrder.cloneAndInsert(size, addedHolders.size());
        newPlayer.shuffleOrder = shuffleOrder;
        // The timeline is rebuilt from the updated list and shuffle order, so that the current
        // position can be mapped onto it.
        PlaylistTimeline newTimeline = new PlaylistTimeline(newPlayer.sourceHolders, shuffleOrder);
        PlaybackState oldState = newPlayer.playbackInfo;
        long positionMs = newPlayer.getPositionMs();
        int emptied = 0;
        Pair pair = null;
        // If either timeline is empty, the old position cannot be mapped by period, so it is
        // resolved by window index and position instead. Adding the first item to an empty
        // playlist takes this branch.
        if (oldTimeline.isEmpty() || newTimeline.isEmpty()) {
            // emptied is 1 only when items existed before and none remain. Then the index and
            // position stay unset, so the default start is used; otherwise the masked window index
            // and current position are kept.
            if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                emptied = 1;
            }
            int windowIndex = C.INDEX_UNSET;
            if (emptied == 0) {
                windowIndex = newPlayer.getMaskedWindowIndex();
            }
            long startPositionMs = C.TIME_UNSET;
            if (emptied == 0) {
                startPositionMs = positionMs;
            }
            pair = newPlayer.resolvePosition(newTimeline, windowIndex, startPositionMs);
        }
        else {
            // Both timelines have items, so the current window and position are turned into a
            // period uid and a period position in the old timeline.
            int currentWindow = newPlayer.getCurrentWindowIndex();
            long positionUs = C.msToUs(positionMs);
            pair = oldTimeline.getPeriodPosition(newPlayer.windowInfo, newPlayer.periodInfo, currentWindow, positionUs);
            Object first = pair.first;
            // When that period is absent from the new timeline, playback moves to the next period
            // found by the repeat and shuffle rules, at its window's default position. If there is
            // no next period, it moves to an unset position.
            if (newTimeline.indexOf(first) == C.INDEX_UNSET) {
                int repeatMode = newPlayer.repeatMode;
                boolean shuffle = newPlayer.shuffleEnabled;
                Object nextUid = playback.InternalPlayer.findNextPeriodUid(newPlayer.windowInfo, newPlayer.periodInfo, repeatMode, shuffle, first, oldTimeline, newTimeline);
                if (nextUid != null) {
                    PeriodInfo period = newPlayer.periodInfo;
                    newTimeline.getPeriodByUid(nextUid, period);
                    int index = period.windowIndex;
                    WindowInfo window = newPlayer.windowInfo;
                    newTimeline.getWindow(index, window, 0L);
                    pair = newPlayer.resolvePosition(newTimeline, index, C.usToMs(window.defaultPositionUs));
                }
                else {
                    pair = newPlayer.resolvePosition(newTimeline, C.INDEX_UNSET, C.TIME_UNSET);
                }
            }
        }
        // The resolved pair is applied to the old state to give the state for the new timeline.
        PlaybackState newState = newPlayer.applyTimeline(oldState, newTimeline, pair);
        ShuffleOrder currentOrder = newPlayer.shuffleOrder;
        playbackutil.MessageHandler handler = newPlayer.internalPlayer.handler;

        playback.PlaylistUpdate data = new playback.PlaylistUpdate(addedHolders, currentOrder);

        playbackutil.PendingMessage pending = playbackutil.MessageHandler.obtainPendingMessage();
        // Message code 18 carries the insertion index in arg1, and the added holders with the
        // shuffle order as its object. The internal player can then apply the same insertion on
        // its own thread.
        pending.message = handler.target.obtainMessage(18, size, 0, data);
        pending.sendToTarget();
        // The new state is published with a playlist-changed timeline reason and an internal
        // discontinuity reason.
        newPlayer.updateState(newState, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, 1, false, false, Player.DISCONTINUITY_REASON_INTERNAL, C.TIME_UNSET, -1);

        // A new listener is added for each new player; releasePlayer clears every listener, so it
        // has to be added again each time.
        player.listeners.add(new VideoPlayerEventListener(this));

        // Bind the player to the view.
        ((StyledPlayerView) binding.playerView).setPlayer(player);
        ((StyledPlayerView) binding.playerView).requestFocus();
        // prepare starts loading, and setPlayWhenReady(true) makes playback begin as soon as the
        // player is ready.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Does nothing when no player exists, so repeated calls from onBackPressed, onPause and onStop
     * have no further effect.
     */
    public final void releasePlayer() {
        playback.PlayerImpl current = player;
        if (current != null) {
            // Logs the release with the player's identity hash, the device info and the registered
            // modules. The module text is read under the LibraryInfo class lock.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(current))).append(" [ExoPlayerLib/2.18.1] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            HashSet registeredModules = playback.LibraryInfo.registeredModules;
            String modules;
            synchronized (playback.LibraryInfo.class) {
                modules = playback.LibraryInfo.registeredModulesText;
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            current.verifyThread();
            // Below SDK 21 the player may hold its own AudioTrack, which is released and cleared
            // here.
            if (Util.SDK_INT < 21) {
                AudioTrack track = current.audioTrack;
                if (track != null) {
                    track.release();
                    current.audioTrack = null;
                }
            }
            // Stops the noisy-audio and stream volume receivers. A failure to unregister the
            // volume receiver is logged, and the field is still cleared.
            current.noisyReceiver.setEnabled(false);
            StreamVolumeController volumeController = current.volumeController;
            core.VolumeChangeReceiver receiver = volumeController.receiver;
            if (receiver != null) {
                try {
                    volumeController.context.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeController.receiver = null;
            }
            // The wake and Wi-Fi locks stop keeping the device awake, and the focus handler loses
            // its player link before focus is abandoned.
            current.wakeLock.setStayAwake(false);
            current.wifiLock.setStayAwake(false);
            playback.AudioFocusHandler focusHandler = current.audioFocusHandler;
            focusHandler.playerControl = null;
            focusHandler.abandonFocus();
            // When the internal release returns false, listeners receive one more event before
            // they are cleared.
            if (!current.internalPlayer.release()) {
                current.listeners.sendEvent(10, new events.EventInvoker(13));
            }
            playbackutil.ListenerRegistry listeners = current.listeners;
            CopyOnWriteArraySet entries = listeners.entries;
            // Each listener is marked released, and one with pending flags first receives them
            // through releaseCallback. Then the set is emptied and the registry is marked
            // released.
            for (playbackutil.ListenerEntry entry : (CopyOnWriteArraySet<playbackutil.ListenerEntry>) entries) {
                entry.released = true;
                if (entry.pending) {
                    playbackutil.FlagSet flags = entry.flagsBuilder.build();
                    Object listener = entry.listener;
                    listeners.releaseCallback.invoke(listener, flags);
                }
            }
            entries.clear();
            listeners.released = true;
            // Drops any pending callbacks and messages on the playback handler.
            current.playbackHandler.target.removeCallbacksAndMessages(null);
            BandwidthMeter meter = current.bandwidthMeter;
            analytics.EventCollector collector = current.eventCollector;
            ((upstream.DefaultBandwidthMeter) meter).eventDispatcher.removeListener(collector);
            // The state moves to idle with the loading period set to the current period. The
            // buffered position is made equal to the playback position, and the buffered duration
            // becomes zero.
            PlaybackState idleState = current.playbackInfo.withState(Player.STATE_IDLE);
            current.playbackInfo = idleState;
            PlaybackState resetState = idleState.withLoadingPeriod(idleState.periodId);
            current.playbackInfo = resetState;
            resetState.bufferedPositionUs = resetState.positionUs;
            current.playbackInfo.totalBufferedDurationUs = 0L;
            analytics.DefaultEventCollector defaultCollector = (analytics.DefaultEventCollector) current.eventCollector;
            playbackutil.MessageHandler collectorHandler = defaultCollector.handler;
            Assertions.checkNotNull(collectorHandler);
            // The collector's release runs later as a task posted to its own handler, not inline
            // here.
            DispatchRunnable releaseTask = new DispatchRunnable(5, defaultCollector);
            collectorHandler.target.post(releaseTask);
            current.trackSelector.release();
            // Surface callbacks are removed, a surface the player created itself is released, and
            // the cues are reset to empty.
            current.removeSurfaceCallbacks();
            Surface surface = current.ownedSurface;
            if (surface != null) {
                surface.release();
                current.ownedSurface = null;
            }
            current.currentCues = captions.CaptionGroup.EMPTY;
            player.setPlayWhenReady(false);
            // Nulling the field lets the next onResume or onStart build a new player.
            player = null;
            // The focus initPlayer asked for goes back with the player.
            ((AudioManager) this.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
        }
    }
}
