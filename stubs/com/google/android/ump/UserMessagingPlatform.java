// Stand-in for UMP's UserMessagingPlatform (not served): consent is never required, so no form
// shows and the listener hears at once that there was nothing to dismiss (no error).
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
