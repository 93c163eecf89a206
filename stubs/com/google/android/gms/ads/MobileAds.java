// Stand-in for Google Mobile Ads' MobileAds (not served): initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /** The same call under the scrambled name the splash uses. */
    public static void a(Context context) {
        initialize(context);
    }
}
