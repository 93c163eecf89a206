// Stand-in for Google Mobile Ads' AdLoader (not served): native ad loads fail with no fill, so
// only the AdListener hears of them.
package com.google.android.gms.ads;

import android.content.Context;

import app.callbacks.NativeAdLoadListener;
import core.AdRequest;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdLoads.failLater(adListener);
    }

    public boolean isLoading() {
        // Fixed false here; the SDK reports true while a load runs.
        return false;
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAdLoadListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
