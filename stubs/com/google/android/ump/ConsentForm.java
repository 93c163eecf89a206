// Stand-in for UMP's ConsentForm listener type (not served).
package com.google.android.ump;

import billing.ResultInfo;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ResultInfo formError);
    }
}
