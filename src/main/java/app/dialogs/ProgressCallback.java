package app.dialogs;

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
}
