package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

import com.google.android.ump.FormError;

/**
 * The splash screen's consent-update failure listener: logs the error (the splash then waits for
 * consent from an earlier session).
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentUpdateFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // No retry is made and ads are not initialized on this path.
        Log.w("FadeMove", formError.code + ": " + formError.message);
    }
}
