// Stand-in for UMP's ConsentRequestParameters (not served).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public String admobAppId;
    /** ConsentDebugSettings */
    public Object consentDebugSettings;
}
