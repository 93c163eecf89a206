/*
 * Manages one cached app-open ad for the whole process. The constructor hooks it into the
 * per-activity callbacks, which keep currentActivity pointing at the latest started or resumed
 * activity, and into the process lifecycle, whose ON_START event fires when the app returns to the
 * foreground. On that event a cached ad is shown over the current activity, or a new load starts
 * when none is cached. Both paths stop early while the remote ads switch is off or the premium
 * flag is set.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import core.AdRequestBuilder;
import core.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.FullScreenAdCallback;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.MainActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.AppOpenLoadCallback;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The cached ad; loadAd starts no new load while this is non-null.
     */
    public AppOpenAd appOpenAd = null;

    public Activity currentActivity;
    public final Application application;
    /**
     * Static, so it is shared by every instance; this class only reads it, and while it is true
     * onStart skips showing and falls through to loadAd.
     */
    public static boolean isShowingAd = false;

    public AppOpenAdManager(Application myApplication) {
        application = myApplication;
        // Each instance created registers its own activity callbacks and process observer.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Ads are off when the "_ads_status" flag is false or the stored premium flag is true; the
        // premium flag counts as false when absent.
        if (!AppPreferences.getBoolean("_ads_status") || AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false)) {
            return;
        }
        if (appOpenAd != null) {
            return;
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(1, this);
        AdRequestBuilder loadConfig = new AdRequestBuilder(5);
        AdRequest request = new AdRequest(loadConfig);
        String adUnitId = AppPreferences.getString("_ads_app_open");
        // A missing or empty unit id ends the call after the callback and request are built but
        // before any load starts.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        AppOpenAd.load(application, adUnitId, request, loadCallback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one stored.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Fires when the whole process comes to the foreground, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!AppPreferences.getBoolean("_ads_status") || AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false)) {
            return;
        }
        if (!isShowingAd) {
            AppOpenAd ad = appOpenAd;
            if (ad != null) {
                FullScreenAdCallback cb = new FullScreenAdCallback(3, this);
                ad.setFullScreenContentCallback(cb);
                Activity activity = currentActivity;
                // Over MainActivity the ad is neither shown nor reloaded; it stays cached for a
                // later foreground event.
                if (!(activity instanceof MainActivity)) {
                    ad.show(activity);
                    return;
                }
                return;
            }
        }
        // Reached when an ad is already showing or none is cached; with an ad still cached, loadAd
        // returns at once.
        loadAd();
    }

    /** loadAd() under the name the ad's dismiss callback uses. */
    public final void load() {
        loadAd();
    }
}
