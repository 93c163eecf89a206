// Stand-in for Firebase measurement's event hook (not served): an event logged for an app.
package app.events.internal;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String appId, String name, Bundle params);
}
