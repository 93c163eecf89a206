// Stand-in for Mobile Ads' R8 copy of Custom Tabs' CustomTabsCallback (not served): the real
// callback, with b() as its extraCallbackWithResult whose unused arguments were dropped.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public class F7 extends CustomTabsCallback {
    public Bundle b() {
        return extraCallbackWithResult(null, null);
    }
}
