package tasks;

import java.util.Locale;

import app.dialogs.SaveVideoDialog;

/**
 * Shows value on the save dialog's bar and text while FFmpeg encodes. dialog.progress stays the
 * rendering share that each encoding step is added to.
 */
public final class ProgressTask implements Runnable {
    public final SaveVideoDialog dialog;
    public final int value;
    public final int kind;

    /** kind is the merged task's kind; this class does only the progress job (3). */
    public ProgressTask(SaveVideoDialog dialog, int value, int kind) {
        this.dialog = dialog;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.binding.progressBar.setProgressPercentage(value, true);
        dialog.binding.progressText.setText("Saving...( " + String.format(Locale.ENGLISH, "%02d", value) + "% )");
    }
}
