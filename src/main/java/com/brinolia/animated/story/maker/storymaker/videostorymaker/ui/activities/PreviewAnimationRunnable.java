/*
 * Runnable posted for PreviewActivity that chooses its work by actionType: 0 fades the preview
 * image out to alpha 0 over 1000 ms on an accelerating curve, and every other value, including 1
 * and 2, calls PreviewActivity.checkAndPlay.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public final class PreviewAnimationRunnable implements Runnable {

    public final int actionType;
    public final PreviewActivity activity;

    @Override
    public final void run() {
        final int action = this.actionType;
        final PreviewActivity previewActivity = this.activity;
        switch (action) {
            default: {
                PreviewActivity.checkAndPlay(previewActivity);
                return;
            }
            case 1: {
                PreviewActivity.checkAndPlay(previewActivity);
                return;
            }
            // Last case, so no return is needed; the fade starts and run ends.
            case 0: {
                // fades the play/pause button out
                ((ImageView) previewActivity.binding.previewImage).animate().alpha(0.0f).setDuration(1000L)
                        .setInterpolator(new AccelerateInterpolator()).start();
            }
        }
    }

    public PreviewAnimationRunnable(final PreviewActivity activity, final int actionType) {
        super();
        this.actionType = actionType;
        this.activity = activity;
    }
}
