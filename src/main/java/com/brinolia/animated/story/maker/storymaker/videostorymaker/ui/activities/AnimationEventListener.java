package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.internal.ads.RewardedExportCallback;
import com.google.android.gms.internal.ads.AppPreferences;

import adevents.FullScreenContentCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.NoticeDialog;
import tasks.ExecutorTask;
import app.media.AppOpenAdManager;

/**
 * Payload type depends on kind: RewardedExportCallback for 0, MainActivity for 1, BaseActivity
 * for 2, and AdManager for the rest.
 */
public final class AnimationEventListener extends FullScreenContentCallback {
    public final int kind;
    public final Object payload;

    public AnimationEventListener(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // adevents.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                RewardedExportCallback gn = (RewardedExportCallback) obj;
                // The dialog is closed only when the reward flag was set while the ad was showing.
                if (((boolean[]) gn.h)[0]) {
                    ((EditStoryActivity) gn.activity).runOnUiThread(new ExecutorTask(this, 25, (NoticeDialog) gn.waitDialog));
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int state = MainActivity.DEFAULT_CODE;
                mainActivity.navigateAfterDelay();
                return;
            case 2:
                // Kind 2 clears the shown ad in interstitialAd once it is shown or fails, so it is not
                // reused. On dismiss it also loads the next one.
                AppPreferences.interstitialAd = null;
                AppPreferences.loadInterstitial((AppCompatActivity) obj);
                return;
            default:
                AppOpenAdManager adManager = (AppOpenAdManager) obj;
                adManager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                // isShowing is cleared before the reload so the next ad is not blocked.
                adManager.load();
                return;
        }
    }

    @Override // adevents.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent() {
        switch (this.kind) {
            // If the app-open ad cannot be shown, navigation goes ahead anyway so startup does not
            // stall.
            case 1:
                MainActivity mainActivity = (MainActivity) this.payload;
                int state = MainActivity.DEFAULT_CODE;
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
