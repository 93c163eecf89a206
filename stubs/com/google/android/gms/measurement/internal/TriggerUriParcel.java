// Stand-in for Firebase measurement's trigger URI parcel (not served): the URI, its timestamp and its source key.
package com.google.android.gms.measurement.internal;

public final class TriggerUriParcel {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUriParcel(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
