package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.util.Log;

import billing.ResultInfo;

public final class BillingResultHandler  {
    public final MainActivity activity;

    public BillingResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The billing result is only logged; ads start whenever consent allows them, success or not.
     */
    public void onBillingResult(ResultInfo billingResult) {
        MainActivity mainActivity = this.activity;
        if (billingResult != null) {
            int i = MainActivity.DEFAULT_CODE;
            mainActivity.getClass();
            Log.w("FadeMove", billingResult.code + ": " + billingResult.message);
        }
        if (mainActivity.consentInformation.canRequestAds()) {
            mainActivity.initializeAds();
        }
    }
}
