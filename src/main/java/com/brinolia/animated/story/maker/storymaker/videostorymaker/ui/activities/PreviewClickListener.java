/*
 * One listener class serves several PreviewActivity buttons, chosen by the action passed at
 * construction: 0 goes back, 1 toggles preview playback, and any other value opens
 * EditStoryActivity with the template when AppUtils.isAvailable returns true, or else shows a
 * connectivity message. Playback toggling keeps the Lottie animation, the optional MediaPlayer and
 * the play/pause icon in step.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.AppPreferences;

import androidx.core.content.ContextCompat;
import app.media.AppUtils;

public final class PreviewClickListener implements View.OnClickListener {

    public final int action;
    public final PreviewActivity activity;

    public PreviewClickListener(final PreviewActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PreviewActivity activity = this.activity;
        switch (action) {
            default: {
                if (AppUtils.isAvailable(activity)) {
                    AppPreferences.countNavigation(activity);
                    // putExtra accepts the template because TemplateModel implements Serializable;
                    // it travels under "_template_object", and the editor's result comes back
                    // through editorLauncher.
                    activity.editorLauncher.launch(
                            new Intent(activity, EditStoryActivity.class).putExtra("_template_object", activity.template));
                }
                else {
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.check_internet_conection));
                }
                break;
            }
            case 1: {
                // Playback state is read from the animation view, not the media player, so the
                // player only follows the animation and may be null.
                if (((LottieAnimationView) activity.binding.animationView).isAnimating()) {
                    final MediaPlayer mediaPlayer = activity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    ((ImageView) activity.binding.previewImage).animate().alpha(1.0f).setDuration(1L).start();
                    ((LottieAnimationView) activity.binding.animationView).pauseAnimation();
                    final ImageView playButton = (ImageView) activity.binding.previewImage;
                    playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play_circle));
                    break;
                }
                ((LottieAnimationView) activity.binding.animationView).resumeAnimation();
                final MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                final ImageView playButton = (ImageView) activity.binding.previewImage;
                playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause_circle));
                ((ImageView) activity.binding.previewImage).animate().alpha(1.0f).setDuration(1000L).setInterpolator(new DecelerateInterpolator()).withEndAction(new PreviewAnimationRunnable(activity, 0)).start();
                break;
            }
            case 0: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
