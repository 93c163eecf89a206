package com.google.gson.internal;

import java.io.File;

import app.dialogs.MediaScanClient;
import app.dialogs.ProgressRunnable;
import app.dialogs.SlideshowDialog;
import app.media.AppUtils;
import recording.RecordListener;

/**
 * An app class that R8 merged into this package (it is not Gson's). Two roles: the view binding of
 * a picked-image cell (A the root ConstraintLayout, B its ImageView), and the slideshow recorder's
 * listener (A the output File, B the SlideshowDialog), which shows the progress and, once the file
 * is written, has it scanned into the media store.
 */
public final class e_2 implements RecordListener {
    public final Object A;
    public final Object B;

    public e_2(Object root, Object image) {
        this.A = root;
        this.B = image;
    }

    public e_2(SlideshowDialog dialog, File output) {
        this.A = output;
        this.B = dialog;
    }

    /** Recorder progress: done of total frames, shown on the main thread. */
    @Override
    public void onRecordProgress(int done, int total) {
        ((SlideshowDialog) B).activity.runOnUiThread(new ProgressRunnable(this, done, total));
    }

    /** Recorder end: a written file is scanned, and the scan hands its path to the dialog's listener. */
    @Override
    public void onRecordFinish(boolean success) {
        SlideshowDialog dialog = (SlideshowDialog) B;
        if (success) {
            AppUtils.scanMediaFile(dialog.activity, ((File) A).getAbsolutePath(), new MediaScanClient(this));
        } else {
            dialog.dismiss();
        }
    }
}
