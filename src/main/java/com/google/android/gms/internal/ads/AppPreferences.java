package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import adevents.FullScreenContentCallback;
import app.ads.InterstitialAd;
import app.media.AdSlotCallback;
import app.task.AdView;
import callbacks.CloseListener;
import core.AdRequestBuilder;
import core.AdRequest;

/**
 * The app's preferences and interstitial/banner gating, with two null-check helpers. The
 * preferences are the ones BrinoLiaApp keeps in PreferencesHolder.
 */
public final class AppPreferences {
    /** The loaded interstitial; AdSlotCallback sets it, a shown or failed ad clears it. */
    public static InterstitialAd interstitialAd;

    /**
     * Plain static counters with no locking; they start from zero again in each new process.
     */
    private static int navigationCount;
    private static int backCount;
    private static int cropCount;

    private AppPreferences() {
    }

    public static SharedPreferences preferences() {
        // Null until it is set, so any read or write through these helpers fails with
        // NullPointerException before then.
        return PreferencesHolder.preferences;
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string.
        return preferences().getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        // A null value is stored as false.
        preferences().edit().putBoolean(key, value != null && value).apply();
    }

    /**
     * The value comes before the key here, unlike putBoolean and putString.
     */
    public static void putInt(int value, String key) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** Ads are shown only when the config turned them on and the user is not premium. */
    public static boolean adsEnabled(Context context) {
        // The context is not read, which is why callers may pass null.
        return getBoolean("_ads_status") && !getBoolean("is_premium_version_of_brinolia");
    }

    /**
     * True when an interstitial is loaded and allowed, so the caller's work waits for
     * showInterstitialThen.
     */
    public static boolean interstitialReady() {
        return interstitialAd != null && adsEnabled(null);
    }

    /** Shows the loaded interstitial, then continues with {@code next}; without one it continues at once. */
    public static void showInterstitialThen(Activity activity, CloseListener next) {
        InterstitialAd ad = interstitialAd;
        // With no ad, or with ads off, next runs at once on the caller's thread.
        if (ad == null || !adsEnabled(activity)) {
            next.onContinue();
            return;
        }
        // Each call replaces the ad's callback. next runs once, after dismissal or a failed show,
        // but not when the ad appears.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                loadInterstitial(activity);
                next.onContinue();
            }

            @Override
            public void onAdFailedToShowFullScreenContent() {
                interstitialAd = null;
                next.onContinue();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared on show so no other screen shows the same ad while it is up.
                interstitialAd = null;
            }
        });
        ad.show(activity);
    }

    /** Counts navigations and shows the interstitial each time the count reaches "_ads_count". */
    public static void countNavigation(Context context) {
        // Only an Activity is counted, since the interstitial is shown from an Activity.
        if (!(context instanceof Activity) || !adsEnabled(context)) {
            return;
        }
        navigationCount++;
        // With _ads_count 3, navigations 3, 6, 9 reach it. A stored 0 or a negative count acts as
        // 1, so every navigation does.
        if (navigationCount >= Math.max(1, getInt("_ads_count", 1))) {
            // Reset even when no interstitial is loaded, so a missed turn waits a full cycle.
            navigationCount = 0;
            showInterstitial((Activity) context);
        }
    }

    /** Counts back presses and shows the interstitial each time the count reaches "_back_ad_count". */
    public static void countBackPress(Activity activity) {
        if (!adsEnabled(activity)) {
            return;
        }
        backCount++;
        if (backCount >= Math.max(1, getInt("_back_ad_count", 1))) {
            backCount = 0;
            showInterstitial(activity);
        }
    }

    /** Counts crops; true each time the count reaches "crop_image_ads_count". */
    public static boolean countCrop() {
        // Only counts; the caller decides whether to show an ad when this returns true.
        if (!adsEnabled(null)) {
            return false;
        }
        cropCount++;
        // Same rule as navigation: with crop_image_ads_count 2, crops 2, 4, 6 return true.
        if (cropCount >= Math.max(1, getInt("crop_image_ads_count", 1))) {
            cropCount = 0;
            return true;
        }
        return false;
    }

    /** Shows the loaded interstitial now, if there is one. */
    public static void showInterstitial(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || !adsEnabled(activity)) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                loadInterstitial(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent() {
                interstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAd = null;
            }
        });
        ad.show(activity);
    }

    /** Loads the next interstitial into interstitialAd. */
    public static void loadInterstitial(Activity activity) {
        if (!adsEnabled(activity)) {
            return;
        }
        InterstitialAd.load(activity, getString("_ads_interstrial"), new AdRequest(new AdRequestBuilder(5)), new AdSlotCallback());
    }

    /** A banner for the screen's ad container, or null when ads are off. */
    public static AdView createBanner(Activity activity) {
        if (!adsEnabled(activity)) {
            return null;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(getString("_ads_banner"));
        // Loading starts before the view is attached. The caller adds it to its container and must
        // handle a null return.
        adView.loadAd(new AdRequest(new AdRequestBuilder(5)));
        return adView;
    }

    /** Kotlin's checkNotNullExpressionValue: the value of {@code expression} must not be null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Kotlin's checkNotNullParameter: parameter {@code name} must not be null. */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Waits for a completed future, retrying when interrupted. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // An interrupt does not end the wait. The flag is set again afterwards so the caller still
        // sees it, and ExecutionException from a failed task passes through.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
