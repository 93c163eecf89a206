/*
 * Ad listener that, when an ad finishes loading, posts a DispatchRunnable carrying the loader's
 * binding to the loader's handler, leaving the follow-up to it.
 */
package app.picker;

import com.google.android.gms.ads.AdListener;

import app.support.AdLoadTask;
import app.support.DispatchRunnable;

public final class AdLoadCallback extends AdListener {

    public final AdLoadTask loader;

    public AdLoadCallback(AdLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdLoaded() {
        loader.handler.post(new DispatchRunnable(13, loader.binding));
    }
}
