// Stand-in for Play services' GoogleApiManager client connection callbacks (not served; the recovered code files it under billing).
package billing;

import accounts.AccountAccessor;
import android.util.Log;
import api.ApiKey;
import api.ApiManager;
import client.ApiClient;
import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public class ClientConnection {
    public ApiManager manager;
    public ApiKey apiKey;
    public ApiClient client;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public void onConnectionFailed(ConnectionResult result) {
        connected = false;
        Log.w("GoogleApiManager", "Connection failed: " + result);
    }
}
