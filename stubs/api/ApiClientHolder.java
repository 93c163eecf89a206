// Stand-in for Play services' GoogleApiManager per-API holder (not served): a failure is only logged.
package api;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class ApiClientHolder {
    public void handleFailure(ConnectionResult result, Exception exception) {
        Log.w("GoogleApiManager", "Connection failed: " + result, exception);
    }
}
