package app.dialogs;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import permissions.PermissionRequest;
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

    /**
     * The FFmpeg step ended: on success the template use is reported and the saved video opens;
     * otherwise the dialog shows its error message and closes.
     */
    @Override
    public final void apply(FFmpegSession session) {
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            dialog.reportTemplate();
            dialog.activity.runOnUiThread(() -> dialog.onVideoSaved(path));
        } else {
            android.util.Log.e("SaveVideoDialog", "ffmpeg failed: " + session.getOutput());
            dialog.activity.runOnUiThread(new ProgressUpdateRunnable(new PermissionRequest(dialog, path), 1));
            dialog.activity.runOnUiThread(dialog::dismiss);
        }
    }
}
