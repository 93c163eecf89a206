// Stand-in for UMP's ConsentInformation implementation (not served): consent is not required, so
// ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class ConsentInformationImpl implements ConsentInformation {
    public final ConsentRequester requester = new ConsentRequester();
    public final Object lock = new Object();
    /** Set once a consent-info update was requested. */
    public boolean updateRequested;

    /**
     * Real UMP answers from the stored consent status.
     */
    @Override
    public boolean canRequestAds() {
        return true;
    }
}
