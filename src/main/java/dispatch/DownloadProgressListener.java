package dispatch;

import app.dialogs.VideoExportDialog;
import download.OnProgressListener;
import download.Progress;

/**
 * Progress listener of the template download: kind 28 shows the downloaded share of the
 * template archive in the VideoExportDialog held in target.
 */
public final class DownloadProgressListener implements OnProgressListener {
    public final int kind;
    public final Object target;

    public DownloadProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(Progress progress) {
        // The kind is not checked, so target must always hold a VideoExportDialog.
        VideoExportDialog dialog = (VideoExportDialog) target;
        // Without a length from the server the bar stays where it is.
        if (progress.totalBytes <= 0 || dialog.binding == null) {
            return;
        }
        // Multiplying before dividing keeps small shares: 35 of 200 bytes gives 17, while dividing
        // first would give 0. The result is truncated, never rounded up.
        int percent = (int) (progress.currentBytes * 100 / progress.totalBytes);
        // false applies the value without animation.
        dialog.binding.progressBar.setProgressPercentage(percent, false);
        dialog.binding.progressText.setText(percent + " %");
    }
}
