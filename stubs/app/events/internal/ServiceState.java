// Stand-in for Firebase measurement's root object (not served): the components, their counts and the checks that they exist.
package app.events.internal;

import android.content.Context;

import com.google.android.gms.internal.play_billing.z1_2;

import events.AppMetadata;
import events.LocalStore;
import events.MeasurementUtils;
import events.PersistedState;
import events.SessionTracker;

import java.util.concurrent.atomic.AtomicInteger;

import time.Clock;
import time.DefaultClock;

/**
 * Unlike Firebase measurement's root object, canUpload and isEnabled here always return false. The
 * constructor builds only the utils, persisted state, event sink and session tracker and leaves
 * appMetadata and serviceClient null. Their getters therefore throw until both fields are set and
 * marked initialized.
 */
public class ServiceState implements AppHost {
    public final Context context;
    public final long startTime = System.currentTimeMillis();
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int expectedComponents;
    public boolean initialized;
    public String customAppId;
    public final TaskExecutor executor = new TaskExecutor();
    public final Logger logger = new Logger();
    public final FlagsConfig config = new FlagsConfig();
    private final Clock clock = new DefaultClock();
    private final z1_2 store = new z1_2();
    public final MeasurementUtils utils;
    public final PersistedState persistedState;
    public final EventSink eventSink;
    public final SessionTracker sessionTracker;
    public LocaleTimeInfo deviceInfo;
    public AppMetadata appMetadata;
    public LocalStore localStore;
    public ServiceClient serviceClient;

    public ServiceState(Context context) {
        this.context = context.getApplicationContext();
        this.utils = new MeasurementUtils(this);
        this.persistedState = new PersistedState(this);
        this.eventSink = new EventSink(this);
        this.sessionTracker = new SessionTracker(this);
    }

    /** Throws unless the component has been created. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureValid(Object component) {
        ensureInitialized(component);
    }

    /** Throws unless the component has been created and initialized. */
    public static void ensureReady(InitializableComponent component) {
        ensureInitialized(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public AppMetadata getAppMetadata() {
        ensureReady(appMetadata);
        return appMetadata;
    }

    public ServiceClient getServiceClient() {
        ensureReady(serviceClient);
        return serviceClient;
    }

    /** No upload path exists in this build. */
    public boolean canUpload() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void checkOnWorkerThread() {
        executor.checkOnWorkerThread();
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public z1_2 getStore() {
        return store;
    }

    @Override
    public TaskExecutor getTaskExecutor() {
        return executor;
    }
}
