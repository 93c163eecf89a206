// Stand-in for Firebase measurement's trigger-URI broadcast receiver (not served): broadcasts are ignored.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.events.internal.ServiceState;

public final class TriggerReceiver extends BroadcastReceiver {
    public final ServiceState state;

    public TriggerReceiver(ServiceState state) {
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
