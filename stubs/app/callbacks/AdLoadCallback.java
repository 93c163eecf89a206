// Stand-in for Google Mobile Ads' AdLoadCallback (not served): the outcome of an ad load. The
// stand-in loads always end in onAdFailedToLoad with "no fill".
package app.callbacks;

import events.LoadAdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
