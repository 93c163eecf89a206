/*
 * Runs after MainActivity's consent form closes: a non-null FormError is logged as "code: message"
 * under the "FadeMove" tag, and the activity's consentInformation then decides whether
 * initializeAds is called.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.util.Log;

import com.google.android.ump.FormError;

public final class ConsentFormDismissedHandler  {
    public final MainActivity activity;

    public ConsentFormDismissedHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A form error is only logged; ads start whenever consent allows them, success or not.
     */
    public void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        // A null formError means the form closed without error, and nothing is logged.
        if (formError != null) {
            int i = MainActivity.DEFAULT_CODE;
            mainActivity.getClass();
            Log.w("FadeMove", formError.code + ": " + formError.message);
        }
        if (mainActivity.consentInformation.canRequestAds()) {
            mainActivity.initializeAds();
        }
    }
}
