// Stand-in for Google Mobile Ads' AdListener (not served): banner events; each does nothing
// unless overridden.
package com.google.android.gms.ads;

import events.LoadAdError;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
