package exportui;

import android.widget.Toast;

import app.dialogs.ExportRunnable;
import app.dialogs.VideoExportDialog;
import bindings.PairBinding;
import download.DownloadError;
import download.OnDownloadListener;

/**
 * End of the template download started by the VideoExportDialog: on success ExportRunnable
 * closes the dialog and hands Resource/&lt;title&gt;.zip to the dialog's exporter; on failure the
 * dialog closes with a message.
 */
public final class DownloadCallback implements OnDownloadListener {
    /**
     * dialog and directory must be set before either callback runs; a null dialog throws on first
     * use.
     */
    public VideoExportDialog dialog;
    /** The folder the archive was downloaded into. */
    public String directory;

    @Override
    public void onDownloadComplete() {
        // Posted to the main thread so ExportRunnable can close the dialog and start the export
        // there.
        dialog.activity.runOnUiThread(new ExportRunnable(new PairBinding(this, dialog), directory, 0));
    }

    @Override
    public void onError(DownloadError error) {
        dialog.activity.runOnUiThread(() -> {
            // Dismissed only if still showing; the message is shown either way.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(dialog.activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        });
    }
}
