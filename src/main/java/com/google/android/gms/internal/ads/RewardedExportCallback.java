package com.google.android.gms.internal.ads;

import android.app.Dialog;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.FullScreenAdCallback;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;

import app.callbacks.AdLoadCallback;
import events.LoadAdError;

/**
 * The editor's rewarded-ad load callback (premium template export). A loaded ad is shown while the
 * wait dialog stays up; earning the reward marks h[0], and FullScreenAdCallback(0) continues the
 * export once the ad is closed, and only when the reward was earned (FullScreenAdCallback(0)
 * checks h[0]). Without an ad the wait dialog closes and the premium template stays locked.
 */
public final class RewardedExportCallback extends AdLoadCallback {
    /** The wait dialog (a NoticeDialog). */
    public final Dialog waitDialog;
    /** One flag: the reward was earned. */
    public final boolean[] h;
    public final EditStoryActivity activity;
    public final int kind;

    public RewardedExportCallback(EditStoryActivity activity, Dialog dialog, boolean[] earned, int kind) {
        this.activity = activity;
        this.waitDialog = dialog;
        // The array is kept as given, so the caller's h[0] sees the reward flag set by the ad.
        this.h = earned;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        // The callback is attached before show, so the dismissal that checks h[0] is not missed.
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
        // The reward listener only sets the flag; the export continues from the dismissal
        // callback.
        rewardedAd.show(activity, () -> h[0] = true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Guarded so a dialog that has already closed is not dismissed again.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
