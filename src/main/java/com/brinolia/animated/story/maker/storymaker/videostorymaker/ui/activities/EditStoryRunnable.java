/*
 * Short UI-thread actions for EditStoryActivity. Kind 0 fades the play/pause icon out over 1000 ms
 * with acceleration, and EditStoryClickListener uses it as the end action of the icon's fade-in.
 * Any other kind calls ensureAssets. EditStoryCallback.onResult posts kind 1 for a missing or
 * empty render folder and kind 2 for a template that is not ready.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.view.animation.AccelerateInterpolator;

public final class EditStoryRunnable implements Runnable {
    public final int kind;
    public final EditStoryActivity activity;

    public EditStoryRunnable(EditStoryActivity editStoryActivity, int kind) {
        this.kind = kind;
        this.activity = editStoryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        EditStoryActivity editStoryActivity = this.activity;
        switch (kind) {
            case 0:
                editStoryActivity.binding.playPauseIcon.animate().alpha(0.0f).setDuration(1000L).setInterpolator(new AccelerateInterpolator()).start();
                return;
            case 1:
                EditStoryActivity.ensureAssets(editStoryActivity);
                return;
            default:
                EditStoryActivity.ensureAssets(editStoryActivity);
                return;
        }
    }
}
