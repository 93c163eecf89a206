/*
 * Takes the media scanner's result for a rendered slideshow and passes the scanned path to the
 * SlideshowDialog held in owner.second, then dismisses that dialog. The connect callback is empty,
 * so all the work happens on scan completion.
 */
package app.dialogs;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final com.google.gson.internal.ImageBindingOrRecordListener owner;

    public MediaScanClient(com.google.gson.internal.ImageBindingOrRecordListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // savedListener on the dialog must be set before the scan completes.
        ((SlideshowDialog) owner.second).savedListener.onSaved(path);
        ((SlideshowDialog) owner.second).dismiss();
    }
}
