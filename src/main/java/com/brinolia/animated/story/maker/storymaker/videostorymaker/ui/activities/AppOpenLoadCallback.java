package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.callbacks.AdLoadCallback;
import app.media.AppOpenAdManager;
import events.LoadAdError;

/**
 * The load callback of an app-open ad.
 * Kind 0 serves MainActivity, which shows the ad at once; any other kind stores the ad on the
 * AppOpenAdManager for later.
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final int kind;
    public final Object target;

    public AppOpenLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onAdLoaded(AppOpenAd appOpenAd) {
        switch (this.kind) {
            case 0:
                // Show the loaded ad right away from the main screen.
                MainActivity mainActivity = (MainActivity) this.target;
                // Throws NullPointerException here when target is null, before any listener is
                // attached or the ad is shown.
                mainActivity.getClass();
                FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(1, mainActivity);
                // The listener is attached before showing, so the ad's events reach the activity.
                appOpenAd.setFullScreenContentCallback(fullScreenAdCallback);
                appOpenAd.show(mainActivity);
                break;
            default:
                ((AppOpenAdManager) this.target).appOpenAd = appOpenAd;
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only kind 0 reacts to a failed load; for other kinds the manager keeps whatever
        // appOpenAd it already held.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Without an app-open ad the splash moves on (a shown ad moves on when it is
                // dismissed).
                mainActivity.navigateAfterDelay();
                break;
        }
    }

    @Override
    public void onAdLoaded(Object result) {
        switch (this.kind) {
            case 0:
                // Both kinds go through the typed overload, so a result that is not an AppOpenAd
                // throws ClassCastException.
                onAdLoaded((AppOpenAd) result);
                break;
            default:
                onAdLoaded((AppOpenAd) result);
                break;
        }
    }
}
