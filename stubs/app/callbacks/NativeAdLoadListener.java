// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (not served).
package app.callbacks;

import com.google.android.gms.internal.ads.xb;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(xb nativeAd);
}
