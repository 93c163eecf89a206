/*
 * Runs one of two deferred actions chosen by kind, which each constructor fixes: 0 hands consent
 * settings to an event sink, 1 records a screen on a tracker and queues follow-up work on its
 * client. The two payload fields hold different types per kind, and run casts them back in the
 * same slots each constructor filled.
 */
package app.events.internal;

import android.os.Bundle;
import android.text.TextUtils;

import task.TaskRunnable;

public final class ConsentTask implements Runnable {
    public final int kind;
    public final Object payload1;
    public final Object payload2;
    public final long time;

    public ConsentTask(EventSink sink, Bundle consentSettings, long time) {
        this.kind = 0;
        this.payload1 = sink;
        this.payload2 = consentSettings;
        this.time = time;
    }

    /**
     * The tracker is stored in payload2 and the screen info in payload1, the reverse of the
     * parameter order; run relies on this placement.
     */
    public ConsentTask(ScreenTracker tracker, ScreenInfo screenInfo, long time) {
        this.kind = 1;
        this.payload1 = screenInfo;
        this.time = time;
        this.payload2 = tracker;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventSink sink = (EventSink) payload1;
                Bundle consentSettings = (Bundle) payload2;
                // Consent is applied only when the app metadata has an empty or null GMP app id;
                // otherwise the bundle is dropped and only a debug line is logged.
                if (TextUtils.isEmpty(sink.getAppMetadata().getGmpAppId())) {
                    sink.applyConsent(consentSettings, 0, time);
                } else {
                    sink.log().debug.log("Using developer consent only; google app id found");
                }
                return;
            }
            // Both constructors set kind to 0 or 1 and kind is final, so this branch runs only for
            // kind 1.
            default: { // case 1
                ScreenInfo screenInfo = (ScreenInfo) payload1;
                ScreenTracker tracker = (ScreenTracker) payload2;
                tracker.recordScreen(screenInfo, false, time);
                // The pending screen is cleared only after recordScreen has returned.
                tracker.pendingScreen = null;
                ServiceClient client = tracker.client();
                // Both checks run before the task with argument 15 is enqueued on the same client.
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.enqueue(new TaskRunnable(client, null, 15));
                return;
            }
        }
    }
}
