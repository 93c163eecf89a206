// Stand-in for UMP's ConsentInformation listener types (not served).
package com.google.android.ump;

import billing.ResultInfo;

public interface ConsentInformation {
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ResultInfo formError);
    }
}
