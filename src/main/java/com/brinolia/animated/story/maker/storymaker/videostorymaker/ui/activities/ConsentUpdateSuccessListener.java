package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The splash screen's consent-update success listener: shows the consent form when one is
 * required, and hands its outcome to ConsentFormDismissedHandler (which starts the ads).
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final MainActivity activity;

    public ConsentUpdateSuccessListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentFormDismissedHandler handler = new ConsentFormDismissedHandler(activity);
        // UMP shows the form only when consent status requires it; otherwise the listener is
        // called at once with a null error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler::onConsentFormDismissed);
    }
}
