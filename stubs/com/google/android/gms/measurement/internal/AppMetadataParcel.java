// Stand-in for Firebase measurement's AppMetadata parcel (zzo, not served): only the app ID is read.
package com.google.android.gms.measurement.internal;

public final class AppMetadataParcel {
    public final String appId;

    public AppMetadataParcel(String appId) {
        this.appId = appId;
    }
}
