package app.dialogs;

import com.arthenica.ffmpegkit.Log;

import transcode.ProgressListener;

/**
 * Holds a SaveVideoDialog and an index for transcode progress updates.
 */
public final class ProgressCallback implements ProgressListener {
    public final int index;
    public final SaveVideoDialog dialog;

    public ProgressCallback(SaveVideoDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    /** Each FFmpeg log line may carry the encoded time, which moves the dialog's bar. */
    @Override
    public final void apply(Log log) {
        dialog.updateProgress(log.getMessage());
    }
}
