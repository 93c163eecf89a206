// Stand-in for Google Mobile Ads' AppOpenAd (not served): every load fails with no fill, so no
// instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoads;

import adevents.FullScreenContentCallback;
import app.callbacks.AdLoadCallback;
import core.AdRequest;

public final class AppOpenAd {
    /** The FullScreenContentCallback that hears of the shown ad's events. */
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        Log.i("AppOpenAd", "load " + adUnitId + ": no fill");
        AdLoads.failLater(callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Showing only reports a failure; the real AppOpenAd displays the ad.
     */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent();
        }
    }
}
