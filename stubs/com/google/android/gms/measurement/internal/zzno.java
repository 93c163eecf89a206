// Stand-in for Firebase measurement's trigger URI parcel (not served): the URI, its timestamp and its source key.
package com.google.android.gms.measurement.internal;

public final class zzno {
    public final String A;
    public final long B;
    public final int C;

    public zzno(String uri, long timestamp, int key) {
        this.A = uri;
        this.B = timestamp;
        this.C = key;
    }
}
