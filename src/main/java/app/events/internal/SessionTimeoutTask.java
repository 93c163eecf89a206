/*
 * Runs one session action chosen by kind: kind 0 stores the timeout in persisted state and logs it
 * at verbose level, while any other kind resets the session with the stored value and asks the
 * service client for the app instance id.
 */
package app.events.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {

    public final int kind;
    public final EventSink session;
    public final long timeout;

    public SessionTimeoutTask(EventSink session, long timeout, int kind) {
        this.kind = kind;
        this.timeout = timeout;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                session.getPersistedState().sessionTimeout.set(timeout);
                session.log().verbose.log("Session timeout duration set", Long.valueOf(timeout));
                return;
            }
            default: {
                session.reset(true, timeout);
                // A new AtomicReference is passed in and not kept, so its contents are not read
                // here.
                session.getServiceClient().fetchAppInstanceId(new AtomicReference());
                return;
            }
        }

    }
}
