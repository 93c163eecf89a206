// Stand-in for UMP's ConsentForm listener type (not served).
package com.google.android.ump;


public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
