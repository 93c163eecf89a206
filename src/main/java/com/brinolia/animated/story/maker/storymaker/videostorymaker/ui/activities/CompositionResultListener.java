/*
 * Receives a parsed Lottie composition and installs it on a screen, with kind picking the screen.
 * Kind 0 sets it on EditStoryActivity's view and drawable, resets the time labels and starts the
 * playback ticker. Any other kind sets it on PreviewActivity's animation view.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.google.android.gms.internal.ads.AppPreferences;

import androidx.appcompat.app.AppCompatActivity;
import app.media.AppUtils;

public final class CompositionResultListener implements LottieListener {
    public final int kind;
    public final AppCompatActivity target;

    public CompositionResultListener(AppCompatActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object result) {
        int kind = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (kind) {
            case 0:
                EditStoryActivity editStoryActivity = (EditStoryActivity) baseActivity;
                LottieComposition lottieComposition = (LottieComposition) result;
                editStoryActivity.binding.lottieView.setComposition(lottieComposition);
                // The activity's separate drawable gets the same composition, so both render the
                // same animation.
                editStoryActivity.lottieDrawable.setComposition(lottieComposition);
                editStoryActivity.binding.currentTimeText.setText(AppUtils.formatDuration(0L));
                // The duration is read after setComposition, so it belongs to the new composition
                // rather than any earlier one.
                editStoryActivity.binding.totalTimeText.setText(AppUtils.formatDuration(editStoryActivity.binding.lottieView.getDuration()));
                // Starts the progress ticker after 1 ms. EditStoryClickListener removes it again
                // when playback is paused.
                editStoryActivity.binding.progressBar.postDelayed(editStoryActivity.playbackTicker, 1L);
                // 0 and 8 are View.VISIBLE and View.GONE. The badge shows only when the template
                // is premium (is_premium 1) and the user lacks the premium flag.
                editStoryActivity.binding.premiumBadge.setVisibility((editStoryActivity.template.getIs_premium() == 1 && !AppPreferences.getBoolean("is_premium_version_of_brinolia")) ? 0 : 8);
                return;
            default:
                ((LottieAnimationView) ((PreviewActivity) baseActivity).binding.animationView).setComposition((LottieComposition) result);
                return;
        }
    }
}
