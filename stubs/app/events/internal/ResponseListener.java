// Stand-in for Firebase measurement's network result callback (not served).
package app.events.internal;

import java.util.Map;

public interface ResponseListener {
    void onResult(String appId, int statusCode, Throwable exception, byte[] payload, Map headers);
}
