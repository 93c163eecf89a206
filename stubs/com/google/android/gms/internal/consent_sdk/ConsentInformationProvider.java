// Stand-in for UMP's internal ConsentInformation provider (not served).
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationProvider {
    private final ConsentInformationImpl information = new ConsentInformationImpl();

    public Object get() {
        return information;
    }
}
