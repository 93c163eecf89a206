/*
 * Once a media scan finishes, opens the preview for the path given at construction rather than the
 * path the scanner reports, then dismisses the SaveVideoDialog.
 */
package app.dialogs;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveVideoDialog dialog;
    public final String path;

    public ScanCompletedListener(SaveVideoDialog dialog, String path) {
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        SaveVideoDialog.openPreview(dialog.activity, this.path);
        dialog.dismiss();
    }
}
