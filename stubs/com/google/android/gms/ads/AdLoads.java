// Part of the Google Mobile Ads stand-in (not served): how every stand-in ad load ends. The
// answer ("no fill") arrives later on the main looper, as the SDK's would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.AdLoadCallback;
import events.LoadAdError;

public final class AdLoads {
    private AdLoads() {
    }

    public static void failLater(AdLoadCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void failLater(AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
