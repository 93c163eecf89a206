package tasks;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.ProgressUpdater;

import app.media.AppUtils;

/**
 * A value handed to the UI thread; kind 2 shows the editor's playback position: value is the
 * percent played, shown on the progress bar, and the elapsed time goes to the current-time text.
 */
public final class ValueTask implements Runnable {
    public final Object owner;
    public final int value;
    public final int kind;

    public ValueTask(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("Unknown value kind " + kind);
        }
        EditStoryActivity activity = ((ProgressUpdater) owner).activity;
        activity.binding.progressBar.setProgressPercentage(value, false);
        long elapsed = (long) (activity.binding.lottieView.getProgress() * activity.binding.lottieView.getDuration());
        activity.binding.currentTimeText.setText(AppUtils.formatDuration(elapsed));
    }
}
