package com.google.android.gms.internal.ads;

import android.app.Dialog;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.FullScreenAdCallback;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;

import app.callbacks.LoadCallback;
import events.TaskInfo;

/**
 * The editor's rewarded-ad load callback (premium template export). A loaded ad is shown while the
 * wait dialog stays up; earning the reward marks h[0], and FullScreenAdCallback(0) continues the
 * export once the ad is closed, and only when the reward was earned (FullScreenAdCallback(0)
 * checks h[0]). Without an ad the wait dialog closes and the premium template stays locked.
 */
public final class Gn extends LoadCallback {
    /** The wait dialog (a NoticeDialog). */
    public final Dialog g;
    /** One flag: the reward was earned. */
    public final boolean[] h;
    public final EditStoryActivity i;
    public final int kind;

    public Gn(EditStoryActivity activity, Dialog dialog, boolean[] earned, int kind) {
        this.i = activity;
        this.g = dialog;
        this.h = earned;
        this.kind = kind;
    }

    @Override
    public void onLoaded(Object ad) {
        Mc rewardedAd = (Mc) ad;
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
        rewardedAd.show(i, () -> h[0] = true);
    }

    @Override
    public void onLoadFailed(TaskInfo error) {
        if (g.isShowing()) {
            g.dismiss();
        }
    }
}
