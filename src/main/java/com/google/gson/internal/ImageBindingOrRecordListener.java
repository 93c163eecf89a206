package com.google.gson.internal;

import java.io.File;

import app.dialogs.MediaScanClient;
import app.dialogs.ProgressRunnable;
import app.dialogs.SlideshowDialog;
import app.media.AppUtils;
import recording.RecordListener;

/**
 * An app class that R8 merged into this package (it is not Gson's). Two roles: the view binding of
 * a picked-image cell (first the root ConstraintLayout, second its ImageView), and the slideshow
 * recorder's listener (first the output File, second the SlideshowDialog), which shows the
 * progress and, once the file is written, has it scanned into the media store.
 */
public final class ImageBindingOrRecordListener implements RecordListener {
    public final Object first;
    public final Object second;

    public ImageBindingOrRecordListener(Object root, Object image) {
        this.first = root;
        this.second = image;
    }

    /**
     * Argument order is the reverse of field order: the output goes into first and the dialog into
     * second, which is where the listener methods read them.
     */
    public ImageBindingOrRecordListener(SlideshowDialog dialog, File output) {
        this.first = output;
        this.second = dialog;
    }

    /** Recorder progress: done of total frames, shown on the main thread. */
    @Override
    public void onRecordProgress(int done, int total) {
        ((SlideshowDialog) second).activity.runOnUiThread(new ProgressRunnable(this, done, total));
    }

    /** Recorder end: a written file is scanned, and the scan hands its path to the dialog's listener. */
    @Override
    public void onRecordFinish(boolean success) {
        // Valid only for holders built by the recorder constructor. On an image binding, second is
        // the ImageView and this cast throws ClassCastException.
        SlideshowDialog dialog = (SlideshowDialog) second;
        if (success) {
            AppUtils.scanMediaFile(dialog.activity, ((File) first).getAbsolutePath(), new MediaScanClient(this));
        } else {
            // On failure nothing is scanned, so the dialog's listener never receives a path.
            dialog.dismiss();
        }
    }
}
