// Stand-in for Google Mobile Ads' NativeAd (not served): loads never deliver an ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import app.callbacks.NativeAdLoadListener;

public abstract class NativeAd {
    /** Loads a native ad for {@code listener}; the stand-in has no fill, so nothing is delivered. */
    public static void load(Context context, String adUnitId, NativeAdLoadListener listener) {
    }

    public abstract void destroy();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    /** An image asset of the ad, such as its icon. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
