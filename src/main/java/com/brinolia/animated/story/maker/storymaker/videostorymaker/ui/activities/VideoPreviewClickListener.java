package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.Player;

import java.io.File;

import app.support.DispatchRunnable;
import androidx.core.content.ContextCompat;

/**
 * Click handler for VideoPreviewActivity: 0 toggles play and pause, 1 goes back, any other value
 * shares the video.
 */
public final class VideoPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPreviewActivity activity;

    public VideoPreviewClickListener(VideoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoPreviewActivity activity = this.activity;
                playback.PlayerImpl player = activity.player;
                player.getClass();
                boolean isPlaying = false;
                // Counts as playing only when the state is 3 and the player reports true;
                // isPlaying also requires that playback is not suppressed.
                if (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()) {
                    player.verifyThread();
                    isPlaying = player.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
                }
                if (!isPlaying) {
                    // Starting playback fades the icon in over 1000 ms, and the end action runs
                    // once the fade completes.
                    activity.player.setPlayWhenReady(true);
                    ((ImageView) activity.binding.playPauseIcon)
                            .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause_circle));
                    ((ImageView) activity.binding.playPauseIcon).animate().alpha(1.0f).setDuration(1000L)
                            .setInterpolator(new DecelerateInterpolator()).withEndAction(new DispatchRunnable(25, activity)).start();
                } else if (activity.player != null) {
                    ((ImageView) activity.binding.playPauseIcon).animate().alpha(1.0f).setDuration(1L).start();
                    ((ImageView) activity.binding.playPauseIcon)
                            .setImageDrawable(ContextCompat.getDrawable(
                                    activity, R.drawable.ic_play_circle));
                    // Pausing makes the icon visible at once through a 1 ms animation instead of a
                    // fade.
                    activity.player.setPlayWhenReady(false);
                }
                return;

            case 1:
                this.activity.onBackPressed();
                return;

            default:
                VideoPreviewActivity previewActivity = this.activity;
                previewActivity.getClass();
                android.content.Intent intent = new android.content.Intent(
                        "android.intent.action.SEND");
                intent.setType("video/*");

                // The authority must equal the package name plus ".provider", matching the
                // provider declared for FileProvider, or getUriForFile throws.
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(previewActivity,
                                previewActivity.getPackageName() + ".provider",
                                new File(previewActivity.videoPath)));

                // Flags 1 and 2 grant read and write URI permission to the app that receives the
                // share.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                previewActivity.startActivity(Intent.createChooser(intent, "Share Video"));
                return;
        }
    }
}
