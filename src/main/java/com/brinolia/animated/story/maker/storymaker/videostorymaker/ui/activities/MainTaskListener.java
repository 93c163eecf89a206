package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.callbacks.AdLoadCallback;
import app.media.AppOpenAdManager;
import events.LoadAdError;

/**
 * Kind 0 serves MainActivity, which shows the ad at once; any other kind stores the ad on the
 * AppOpenAdManager for later.
 */
public final class MainTaskListener extends AdLoadCallback {
    public final int kind;
    public final Object target;

    public MainTaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void bindAd(AppOpenAd interstitialMaker) {
        switch (this.kind) {
            case 0:
                // Show the loaded ad right away from the main screen.
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_CODE;
                mainActivity.getClass();
                AnimationEventListener animationEventListener = new AnimationEventListener(1, mainActivity);
                // The listener is attached before showing, so the ad's events reach the activity.
                interstitialMaker.setFullScreenContentCallback(animationEventListener);
                interstitialMaker.show(mainActivity);
                break;
            default:
                ((AppOpenAdManager) this.target).appOpenAd = interstitialMaker;
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError taskInfo) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_CODE;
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
                bindAd((AppOpenAd) result);
                break;
            default:
                bindAd((AppOpenAd) result);
                break;
        }
    }
}
