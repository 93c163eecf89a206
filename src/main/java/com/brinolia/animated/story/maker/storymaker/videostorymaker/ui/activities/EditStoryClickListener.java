/*
 * Click handler for EditStoryActivity, with kind choosing the action: 0 goes back, 1 toggles play
 * and pause, 2 pauses and then starts export, and any other value opens GoProActivity. Pausing and
 * resuming keep three things in step: the Lottie view, the optional MediaPlayer and the
 * playbackTicker posted on the progress bar.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.core.content.ContextCompat;
import app.dialogs.ChoiceDialog;

public final class EditStoryClickListener implements View.OnClickListener {
    public final int kind;
    public final EditStoryActivity activity;

    public EditStoryClickListener(EditStoryActivity editStoryActivity, int kind) {
        this.kind = kind;
        this.activity = editStoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        EditStoryActivity editStoryActivity = this.activity;
        switch (kind) {
            case 0:
                editStoryActivity.onBackPressed();
                return;
            case 1:
                // Pause path: music, ticker and animation stop, and the icon turns to play at full
                // opacity almost at once (1 ms).
                if (editStoryActivity.binding.lottieView.isAnimating()) {
                    MediaPlayer mediaPlayer = editStoryActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    editStoryActivity.binding.progressBar.removeCallbacks(editStoryActivity.playbackTicker);
                    editStoryActivity.binding.playPauseIcon.animate().alpha(1.0f).setDuration(1L).start();
                    editStoryActivity.binding.lottieView.pauseAnimation();
                    ImageView playIcon = editStoryActivity.binding.playPauseIcon;
                    playIcon.setImageDrawable(ContextCompat.getDrawable(editStoryActivity, R.drawable.ic_play));
                    return;
                }
                // Resume path: the animation and music restart and the ticker is posted again
                // after 1 ms.
                editStoryActivity.binding.lottieView.resumeAnimation();
                MediaPlayer mediaPlayer2 = editStoryActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                editStoryActivity.binding.progressBar.postDelayed(editStoryActivity.playbackTicker, 1L);
                ImageView pauseIcon = editStoryActivity.binding.playPauseIcon;
                pauseIcon.setImageDrawable(ContextCompat.getDrawable(editStoryActivity, R.drawable.ic_pause));
                // The pause icon fades in over 1000 ms, then EditStoryRunnable kind 0 fades it out
                // over another 1000 ms, so it shows briefly and disappears.
                editStoryActivity.binding.playPauseIcon.animate().alpha(1.0f).setDuration(1000L).setInterpolator(new DecelerateInterpolator()).withEndAction(new EditStoryRunnable(editStoryActivity, 0)).start();
                return;
            case 2:
                // Export pauses playback the same way as kind 1 and does not resume it afterwards.
                if (editStoryActivity.binding.lottieView.isAnimating()) {
                    MediaPlayer mediaPlayer3 = editStoryActivity.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.pause();
                    }
                    editStoryActivity.binding.progressBar.removeCallbacks(editStoryActivity.playbackTicker);
                    editStoryActivity.binding.playPauseIcon.animate().alpha(1.0f).setDuration(1L).start();
                    editStoryActivity.binding.lottieView.pauseAnimation();
                    ImageView icon = editStoryActivity.binding.playPauseIcon;
                    icon.setImageDrawable(ContextCompat.getDrawable(editStoryActivity, R.drawable.ic_play));
                }
                // A premium template goes through the ChoiceDialog only when ads are on and the
                // user lacks the premium flag. Its confirm runs EditStoryCallback kind 4, which
                // takes the default path of onContinue: a wait dialog and a rewarded ad. Every
                // other case opens the export dialog directly.
                if (editStoryActivity.template.getIs_premium() == 1 && AppPreferences.getBoolean("_ads_status") && !AppPreferences.getBoolean("is_premium_version_of_brinolia")) {
                    ChoiceDialog choiceDialog = new ChoiceDialog(editStoryActivity, 1);
                    choiceDialog.confirmListener = new EditStoryCallback(editStoryActivity, 4);
                    choiceDialog.show();
                    return;
                }
                editStoryActivity.showExportDialog();
                return;
            default:
                // Any kind above 2 opens the upgrade screen.
                Context context = editStoryActivity;
                context.getClass();
                context.startActivity(new Intent(context, GoProActivity.class));
                return;
        }
    }
}
