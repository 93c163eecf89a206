// Stand-in for Google Mobile Ads' InterstitialAd (not served): every load fails with no fill, so
// no instance is ever handed out.
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;

import adevents.FullScreenContentCallback;
import app.callbacks.AdLoadCallback;
import core.AdRequest;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdLoads.failLater(callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing and reports a failure to show. The SDK's ad shows itself.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent();
        }
    }
}
