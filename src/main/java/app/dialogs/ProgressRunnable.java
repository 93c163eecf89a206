/*
 * Works out a whole-number percent from done and total and shows it on the progress text and bar
 * of the SlideshowDialog held in owner.second. Because it touches views, it must run on the UI
 * thread.
 */
package app.dialogs;

import android.widget.TextView;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * Posts slideshow render progress to the SlideshowDialog held in owner.second.
 */
public final class ProgressRunnable implements Runnable {
    public final com.google.gson.internal.ImageBindingOrRecordListener owner;
    public final int done;
    public final int total;

    public ProgressRunnable(com.google.gson.internal.ImageBindingOrRecordListener owner, int done, int total) {
        this.owner = owner;
        this.done = done;
        this.total = total;
    }

    @Override
    public final void run() {
        // Integer division truncates the result, so 7 of 30 gives 700 / 30 = 23. A total of 0
        // throws ArithmeticException.
        int percent = done * 100 / total;
        SlideshowDialog dialog = (SlideshowDialog) owner.second;
        ((TextView) dialog.binding.progressText).setText(percent + " %");
        ((RoundedProgressBar) dialog.binding.progressBar).setProgressPercentage(percent, false);
    }
}
