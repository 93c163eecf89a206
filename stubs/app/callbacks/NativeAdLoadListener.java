// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (not served).
package app.callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
