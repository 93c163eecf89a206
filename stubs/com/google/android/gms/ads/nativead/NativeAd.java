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

    /** destroy() */
    public abstract void a();

    /** getCallToAction() */
    public abstract String c();

    /** getHeadline() */
    public abstract String d();

    /** getIcon() */
    public abstract Image e();

    /** getMediaContent() */
    public abstract MediaContent f();

    /** NativeAd.Image; b is its drawable. */
    public static class Image {
        public Drawable b;
    }
}
