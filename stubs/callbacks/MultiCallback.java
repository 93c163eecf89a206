// Stand-in for Firebase measurement's trigger-registration future callback (not served): the front end and the trigger it registers.
package callbacks;

import android.util.Log;

public class MultiCallback {
    /** The measurement front end (EventSink). */
    public final Object sink;
    /** The trigger URI being registered (TriggerUriParcel). */
    public final Object trigger;
    public int retries;

    public MultiCallback(Object sink, Object trigger) {
        this.sink = sink;
        this.trigger = trigger;
    }

    public void onFailure(Throwable error) {
        retries++;
        Log.w("FA", "registerTriggerAsync failed", error);
    }

    public void resetRetry() {
        retries = 0;
    }
}
