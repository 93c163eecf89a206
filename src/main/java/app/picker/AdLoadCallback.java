package app.picker;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.PD;

import app.support.AdLoadTask;
import app.support.DispatchRunnable;

/**
 * Posts work on the ad binding through the loader's handler. The work then runs on that handler's
 * thread rather than on the callback's thread.
 */
public final class AdLoadCallback extends AdListener {

    public final AdLoadTask loader;

    public AdLoadCallback(AdLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdLoaded() {
        AdLoadTask task = this.loader;

        Handler handler = (Handler) task.handler;
        PD adBinding = (PD) task.binding;
        DispatchRunnable dispatch = new DispatchRunnable(13, adBinding);
        handler.post(dispatch);
    }
}
