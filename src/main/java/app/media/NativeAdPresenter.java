/*
 * Acts as the load listener for a native ad: once an ad arrives, it inflates the matching ad view,
 * fills it and makes it the only child of the given container. The shown ad is also stored in the
 * static NativeAds.currentAd, which each newly shown ad overwrites. Both branches run the same
 * lifecycle check and differ only in the layout and the populate method.
 */
package app.media;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAds;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.NativeAdLoadListener;

/**
 * Places a loaded native ad into the container. Variant 0 uses the row layout with
 * NativeAds.populateRowAdView; any other value uses the dialog layout with
 * NativeAds.populateDialogAdView.
 */
public final class NativeAdPresenter implements NativeAdLoadListener {

    public final AppCompatActivity activity;
    public final FrameLayout container;
    /**
     * Set from the constructor's mode argument; 0 selects the row branch, and every other value
     * selects the dialog branch.
     */
    public final int layoutVariant;

    public NativeAdPresenter(AppCompatActivity activity, FrameLayout container, int mode) {
        this.layoutVariant=mode;
        this.activity=activity;
        this.container=container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch(layoutVariant) {
            case 0: {
                // An activity that is going away gets no view. The new ad is not stored, and it
                // gets destroy().
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                        return;
                    }
                    return;
                }
                NativeAds.currentAd = nativeAd;
                // Inflated with no parent, so the layout root's own layout attributes are dropped
                // and the container supplies default ones on addView.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.wrapper_native_ad_row, null);
                NativeAds.populateRowAdView(NativeAds.currentAd, adView);
                // Old children are removed first so repeated loads do not stack ad views.
                container.removeAllViews();
                container.addView(adView);
                return;
            }
            default:{
                // Same exit as the row branch: the ad is destroyed and nothing is stored or added.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                        return;
                    }
                    return;
                }
                NativeAds.currentAd = nativeAd;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.wrapper_native_ad_dialog_id, null);
                NativeAds.populateDialogAdView(NativeAds.currentAd, adView);
                container.removeAllViews();
                container.addView(adView);
                return;
            }
        }
    }
}
