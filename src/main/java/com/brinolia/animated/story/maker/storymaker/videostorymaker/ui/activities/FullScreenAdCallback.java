/*
 * Reacts to full-screen ad events, with kind choosing how the payload is read. Kind 0 follows a
 * rewarded export ad, 1 the MainActivity start flow, 2 the shared interstitial in AppPreferences,
 * and 3 or above an AppOpenAdManager. Kind 3 is the only kind that sets isShowingAd, while every
 * kind from 3 up clears it on dismiss and has the manager load a new ad.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.internal.ads.RewardedExportCallback;
import com.google.android.gms.internal.ads.AppPreferences;

import adevents.FullScreenContentCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.NoticeDialog;
import tasks.ExecutorTask;
import app.media.AppOpenAdManager;

/**
 * The events of a shown full-screen ad. Payload type depends on kind: RewardedExportCallback for 0, MainActivity for 1,
 * AppCompatActivity for 2, and AppOpenAdManager for the rest.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object payload;

    public FullScreenAdCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // adevents.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                RewardedExportCallback rewardLoad = (RewardedExportCallback) payload;
                // ExecutorTask kind 25 runs on the UI thread with the wait dialog only when the
                // first element of the boolean array held by the rewarded callback is true.
                // Otherwise dismissing does nothing.
                if (((boolean[]) rewardLoad.h)[0]) {
                    ((EditStoryActivity) rewardLoad.activity).runOnUiThread(new ExecutorTask(this, 25, (NoticeDialog) rewardLoad.waitDialog));
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) payload;
                // Both dismissal and a failure to show call navigateAfterDelay, so the start flow
                // moves on in either case.
                mainActivity.navigateAfterDelay();
                return;
            case 2:
                // Kind 2 clears the shown ad in interstitialAd once it is shown or fails, so it is not
                // reused. On dismiss it also loads the next one.
                AppPreferences.interstitialAd = null;
                AppPreferences.loadInterstitial((AppCompatActivity) payload);
                return;
            default:
                AppOpenAdManager adManager = (AppOpenAdManager) payload;
                // The used ad and the static flag are cleared before load, so the manager can show
                // the next ad it loads.
                adManager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                adManager.load();
                return;
        }
    }

    @Override // adevents.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent() {
        // Kinds 0 and 3 and above ignore a failure to show, so for app-open ads isShowingAd keeps
        // its value.
        switch (this.kind) {
            case 1:
                MainActivity mainActivity = (MainActivity) this.payload;
                mainActivity.navigateAfterDelay();
                return;
            case 2:
                AppPreferences.interstitialAd = null;
                return;
            default:
                return;
        }
    }

    @Override // adevents.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 2:
                AppPreferences.interstitialAd = null;
                return;
            case 3:
                AppOpenAdManager.isShowingAd = true;
                return;
            default:
                return;
        }
    }
}
