// Stand-in for Google Mobile Ads' RewardedAd (not served), in the package the code uses: every
// load fails with no fill, so no instance is ever handed out.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adevents.FullScreenContentCallback;
import app.callbacks.AdLoadCallback;
import core.AdRequest;

public final class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdLoads.failLater(callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Only reports a failed show; the real ad displays and grants the reward.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent();
        }
    }
}
