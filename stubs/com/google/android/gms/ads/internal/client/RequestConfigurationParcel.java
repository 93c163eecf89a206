// Stand-in for Google Mobile Ads' internal request configuration parcel (not served).
package com.google.android.gms.ads.internal.client;

import task.GoProPurchaseListener;

public final class RequestConfigurationParcel {
    public final GoProPurchaseListener configuration;

    public RequestConfigurationParcel(GoProPurchaseListener configuration) {
        this.configuration = configuration;
    }
}
