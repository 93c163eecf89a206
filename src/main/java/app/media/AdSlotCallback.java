package app.media;

import com.google.android.gms.internal.ads.AppPreferences;

import app.ads.InterstitialAd;
import app.callbacks.AdLoadCallback;
import events.LoadAdError;

/**
 * Keeps interstitialAd in step with the latest load: the ad on success, null on failure, so a failed load
 * also clears an earlier ad.
 */
public final class AdSlotCallback extends AdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failed load also clears any ad stored by an earlier success.
        AppPreferences.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppPreferences.interstitialAd = (InterstitialAd) ad;
    }
}
