// Stand-in for Google Mobile Ads' RewardedAd (not served), under the scrambled name the code uses:
// every load fails with no fill, so no instance is ever handed out.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adevents.AdEventCallback;
import app.callbacks.LoadCallback;
import core.RequestOptions;

public final class Mc {
    private AdEventCallback callback;

    private Mc() {
    }

    /** RewardedAd.load. */
    public static void a(Context context, String adUnitId, RequestOptions request, LoadCallback callback) {
        AdLoads.failLater(callback);
    }

    public void setFullScreenContentCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onShowFailed();
        }
    }
}
