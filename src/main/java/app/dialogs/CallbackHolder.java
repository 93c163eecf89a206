package app.dialogs;

import transcode.SaveListener;

/**
 * Holds a save target, its path and an index for a SaveVideoDialog save listener.
 */
public final class CallbackHolder implements SaveListener {
    public final int index;
    public final SaveVideoDialog dialog;
    public final String path;

    public CallbackHolder(SaveVideoDialog dialog, String path, int index) {
        this.index = index;
        this.dialog = dialog;
        this.path = path;
    }
}
