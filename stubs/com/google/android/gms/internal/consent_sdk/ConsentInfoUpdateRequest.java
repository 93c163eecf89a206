// Stand-in for UMP's consent-info update request (not served): the update always succeeds.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Every run reports success without making any request; unlike UMP, it never calls the failure
 * listener.
 */
public final class ConsentInfoUpdateRequest implements Runnable {
    public final ConsentRequester requester;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public ConsentInfoUpdateRequest(ConsentRequester requester, Activity activity, ConsentRequestParameters params, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
