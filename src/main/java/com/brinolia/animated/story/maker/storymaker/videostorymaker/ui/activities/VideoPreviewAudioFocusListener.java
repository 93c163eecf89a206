package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.media.AudioManager;

public final class VideoPreviewAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewAudioFocusListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // -1 and -2 are AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT; playback is paused in both
        // cases. A duck request (-3) is ignored.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) || (focusChange == AudioManager.AUDIOFOCUS_LOSS)) {
            playback.PlayerImpl player = activity.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }
}
