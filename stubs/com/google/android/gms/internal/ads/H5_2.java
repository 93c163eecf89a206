// Stand-in for Google Mobile Ads' AppOpenAd (not served), under the scrambled name the code uses:
// every load fails with no fill, so no instance is ever handed out.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoads;

import adevents.AdEventCallback;
import app.callbacks.LoadCallback;
import core.RequestOptions;

public final class H5_2 {
    /** The ad's event holder; its field A is the FullScreenContentCallback. */
    public final Events b = new Events();

    private H5_2() {
    }

    /** AppOpenAd.load. */
    public static void a(Context context, String adUnitId, RequestOptions request, LoadCallback callback) {
        Log.i("AppOpenAd", "load " + adUnitId + ": no fill");
        AdLoads.failLater(callback);
    }

    /** AppOpenAd.show. */
    public void b(Activity activity) {
        if (b.A != null) {
            b.A.onShowFailed();
        }
    }

    public static final class Events {
        public AdEventCallback A;
    }
}
