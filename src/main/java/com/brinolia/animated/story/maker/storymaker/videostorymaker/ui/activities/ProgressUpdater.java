/*
 * One tick of the editor's progress loop. It converts the Lottie view's progress, which runs from
 * 0 to 1, to a percent; for example 0.426 becomes 42. It hands that value to ValueTask kind 2 on
 * the UI thread, then posts the activity's playbackTicker again after 1 ms.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import tasks.ValueTask;

public final class ProgressUpdater implements Runnable {
    public final EditStoryActivity activity;

    public ProgressUpdater(EditStoryActivity editStoryActivity) {
        this.activity = editStoryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditStoryActivity editStoryActivity = this.activity;
        // The int cast truncates, so 0.999 gives 99, and only a progress of exactly 1 gives 100.
        int progress = (int) (editStoryActivity.binding.lottieView.getProgress() * 100.0f);
        editStoryActivity.runOnUiThread(new ValueTask(this, progress, 2));
        // The loop continues until playbackTicker is removed from the progress bar, as the pause
        // path in EditStoryClickListener does.
        editStoryActivity.binding.progressBar.postDelayed(editStoryActivity.playbackTicker, 1L);
    }
}
