package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.media.NativeAdPresenter;

/**
 * Native ads (loading into a container and filling the ad views) and Guava's lenient format.
 */
public final class NativeAds {
    /** The native ad on show; replaced by each new one. */
    public static NativeAd currentAd;

    private NativeAds() {
    }

    /** Loads a native ad into {@code container} with the row layout; leaves it empty when ads are off. */
    public static void loadRowAd(Activity activity, FrameLayout container) {
        // Layout variant 0 is the row layout and 1 is the dialog layout.
        load(activity, container, 0);
    }

    /** Loads a native ad into {@code container} with the dialog layout. */
    public static void loadDialogAd(AppCompatActivity activity, FrameLayout container) {
        load(activity, container, 1);
    }

    /** Preloads a native ad at start-up, so the first screen can show it. */
    public static void preloadAd(Activity activity) {
        if (AppPreferences.adsEnabled(activity)) {
            NativeAd.load(activity, AppPreferences.getString("_ads_native"), null);
        }
    }

    private static void load(Activity activity, FrameLayout container, int layoutVariant) {
        if (!AppPreferences.adsEnabled(activity)) {
            // GONE, so the empty container takes no layout space when ads are off.
            container.setVisibility(android.view.View.GONE);
            return;
        }
        // The activity must be an AppCompatActivity even when it comes in through loadRowAd, or
        // the cast throws ClassCastException.
        NativeAd.load(activity, AppPreferences.getString("_ads_native"), new NativeAdPresenter((AppCompatActivity) activity, container, layoutVariant));
    }

    /** Fills the row layout's views from {@code ad}. */
    public static void populateRowAdView(NativeAd ad, NativeAdView adView) {
        adView.setNativeAd(ad);
    }

    /** Fills the dialog layout's views from {@code ad}. */
    public static void populateDialogAdView(NativeAd ad, NativeAdView adView) {
        adView.setNativeAd(ad);
    }

    /** Replaces each "%s" in {@code template} with the next argument, then lists any left over. */
    public static String lenientFormat(String template, Object... args) {
        StringBuilder text = new StringBuilder();
        int start = 0;
        int i = 0;
        // Example: ("x %s", 1, 2, 3) gives "x 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b %s".
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            // A null argument is written as "null". A null template or a null args array throws
            // NullPointerException.
            text.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        text.append(template.substring(start));
        if (i < args.length) {
            text.append(" [").append(args[i++]);
            while (i < args.length) {
                text.append(", ").append(args[i++]);
            }
            text.append(']');
        }
        return text.toString();
    }
}
