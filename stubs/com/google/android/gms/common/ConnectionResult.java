// Stand-in for Play services' ConnectionResult (not served): a status code, 0 meaning success.
package com.google.android.gms.common;

public final class ConnectionResult {
    /** The status code; 0 is SUCCESS. */
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
