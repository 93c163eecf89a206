package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import Q1.S0;
import Q1.g0_2;
import Q1.u0_2;
import Q1.w0_2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import playback.PlayerListener;

/**
 * Player listener that only acts in onPlaybackStateChanged; every other callback is intentionally empty.
 */
public final class VideoPlayerEventListener implements PlayerListener {
    public final VideoPreviewActivity activity;

    public VideoPlayerEventListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    // Restarts playback from the beginning once the video has ended
    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 is the ended state; the player seeks to position 0 of the current item and
        // resumes, so the video loops.
        if (state == Player.STATE_ENDED) {
            VideoPreviewActivity activity = this.activity;
            playback.PlayerImpl player = activity.player;
            player.getClass();
            player.seekTo(player.getCurrentWindowIndex(), 0L);
            activity.player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void B(u0_2 value) {
    }

    @Override
    public final void C(Q1.p_2 value) {
    }

    @Override
    public final void D(Q1.q_2 value) {
    }

    @Override
    public final void E(g0_2 value) {
    }

    @Override
    public final void onCues(captions.CaptionGroup cueGroup) {
    }

    @Override
    public final void G(boolean flag) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void L(Q1.q_2 value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Commands availableCommands) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void O(boolean flag) {
    }

    @Override
    public final void b(int code) {
    }

    @Override
    public final void c(int code) {
    }

    @Override
    public final void j(int code) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void n(boolean flag) {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void r(S0 value) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u(boolean flag) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void w(int code, boolean flag) {
    }

    @Override
    public final void x(int code, boolean flag) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void z(w0_2 value) {
    }
}
