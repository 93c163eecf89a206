// Stand-in for UMP's internal singleton (not served): UserMessagingPlatform.getConsentInformation's
// source.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final ConsentInformationProvider consentInformationProvider = new ConsentInformationProvider();

    private ConsentComponents() {
    }

    public static synchronized ConsentComponents getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
