package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import adevents.AdEventCallback;
import app.ads.LoadedAd;
import app.media.AdSlotCallback;
import app.task.AdViewHolder;
import callbacks.CloseListener;
import core.FileUtils;
import core.RequestOptions;

/**
 * The app's preferences and interstitial/banner gating, with two null-check helpers. The
 * preferences are the ones BrinoLiaApp keeps in PreferencesHolder.
 */
public final class hM {
    /** The loaded interstitial; AdSlotCallback sets it, a shown or failed ad clears it. */
    public static LoadedAd b;

    private static int navigationCount;
    private static int backCount;
    private static int cropCount;

    private hM() {
    }

    public static SharedPreferences x() {
        return PreferencesHolder.preferences;
    }

    public static boolean u(String key) {
        return x().getBoolean(key, false);
    }

    public static String y(String key) {
        return x().getString(key, "");
    }

    public static int w(String key, int defaultValue) {
        return x().getInt(key, defaultValue);
    }

    public static void B(String key, Boolean value) {
        x().edit().putBoolean(key, value != null && value).apply();
    }

    public static void C(int value, String key) {
        x().edit().putInt(key, value).apply();
    }

    public static void D(String key, String value) {
        x().edit().putString(key, value).apply();
    }

    /** Ads are shown only when the config turned them on and the user is not premium. */
    public static boolean d(Context context) {
        return u("_ads_status") && !u("is_premium_version_of_brinolia");
    }

    /** True when an interstitial is loaded and allowed, so the caller's work waits for hM.G. */
    public static boolean e() {
        return b != null && d(null);
    }

    /** Shows the loaded interstitial, then continues with {@code next}; without one it continues at once. */
    public static void G(Activity activity, CloseListener next) {
        LoadedAd ad = b;
        if (ad == null || !d(activity)) {
            next.onContinue();
            return;
        }
        ad.setFullScreenContentCallback(new AdEventCallback() {
            @Override
            public void onDismissed() {
                b = null;
                z(activity);
                next.onContinue();
            }

            @Override
            public void onShowFailed() {
                b = null;
                next.onContinue();
            }

            @Override
            public void onShown() {
                b = null;
            }
        });
        ad.show(activity);
    }

    /** Counts navigations and shows the interstitial each time the count reaches "_ads_count". */
    public static void b(Context context) {
        if (!(context instanceof Activity) || !d(context)) {
            return;
        }
        navigationCount++;
        if (navigationCount >= Math.max(1, w("_ads_count", 1))) {
            navigationCount = 0;
            F((Activity) context);
        }
    }

    /** Counts back presses and shows the interstitial each time the count reaches "_back_ad_count". */
    public static void a(Activity activity) {
        if (!d(activity)) {
            return;
        }
        backCount++;
        if (backCount >= Math.max(1, w("_back_ad_count", 1))) {
            backCount = 0;
            F(activity);
        }
    }

    /** Counts crops; true each time the count reaches "crop_image_ads_count". */
    public static boolean h() {
        if (!d(null)) {
            return false;
        }
        cropCount++;
        if (cropCount >= Math.max(1, w("crop_image_ads_count", 1))) {
            cropCount = 0;
            return true;
        }
        return false;
    }

    /** Shows the loaded interstitial now, if there is one. */
    public static void F(Activity activity) {
        LoadedAd ad = b;
        if (ad == null || !d(activity)) {
            return;
        }
        ad.setFullScreenContentCallback(new AdEventCallback() {
            @Override
            public void onDismissed() {
                b = null;
                z(activity);
            }

            @Override
            public void onShowFailed() {
                b = null;
            }

            @Override
            public void onShown() {
                b = null;
            }
        });
        ad.show(activity);
    }

    /** Loads the next interstitial into b. */
    public static void z(Activity activity) {
        if (!d(activity)) {
            return;
        }
        LoadedAd.load(activity, y("_ads_interstrial"), new RequestOptions(new FileUtils(5)), new AdSlotCallback());
    }

    /** A banner for the screen's ad container, or null when ads are off. */
    public static AdViewHolder t(Activity activity) {
        if (!d(activity)) {
            return null;
        }
        AdViewHolder adView = new AdViewHolder(activity);
        adView.setAdUnitId(y("_ads_banner"));
        adView.loadAd(new RequestOptions(new FileUtils(5)));
        return adView;
    }

    /** Kotlin's checkNotNullExpressionValue: the value of {@code expression} must not be null. */
    public static void l(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Kotlin's checkNotNullParameter: parameter {@code name} must not be null. */
    public static void m(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Waits for a completed future, retrying when interrupted. */
    public static Object v(Future future) throws ExecutionException {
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
