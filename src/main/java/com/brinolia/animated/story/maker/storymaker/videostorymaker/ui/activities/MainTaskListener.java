package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.internal.ads.H5_2;

import events.TaskInfo;
import loading.LoadCallback;
import util.AdHolder;

/**
 * Kind 0 serves MainActivity, which shows the ad at once; any other kind stores the ad on an
 * AdHolder for later.
 */
public final class MainTaskListener extends LoadCallback {
    public final int kind;
    public final Object target;

    public MainTaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void bindAd(H5_2 interstitialMaker) {
        switch (this.kind) {
            case 0:
                // Show the loaded ad right away from the main screen.
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_CODE;
                mainActivity.getClass();
                AnimationEventListener animationEventListener = new AnimationEventListener(1, mainActivity);
                // The listener is attached before showing, so the ad's events reach the activity.
                interstitialMaker.b.A = animationEventListener;
                interstitialMaker.b(mainActivity);
                break;
            default:
                ((AdHolder) this.target).interstitialAd = interstitialMaker;
                break;
        }
    }

    @Override
    public void onTaskStarted(TaskInfo taskInfo) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_CODE;
                // Navigation is scheduled as soon as loading starts, so the screen moves on even
                // if no ad arrives.
                mainActivity.navigateAfterDelay();
                break;
        }
    }

    @Override
    public void onTaskResult(Object result) {
        switch (this.kind) {
            case 0:
                bindAd((H5_2) result);
                break;
            default:
                bindAd((H5_2) result);
                break;
        }
    }
}
