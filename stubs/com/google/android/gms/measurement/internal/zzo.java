// Stand-in for Firebase measurement's AppMetadata parcel (not served): only the app ID is read.
package com.google.android.gms.measurement.internal;

public final class zzo {
    public final String A;

    public zzo(String appId) {
        this.A = appId;
    }
}
