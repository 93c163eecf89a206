// Stand-in for Firebase measurement's front end (not served): consent, properties and triggers are accepted and not acted on.
package app.events.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import callbacks.MultiCallback;

import com.google.android.gms.measurement.internal.TriggerUriParcel;

import events.ConsentState;
import events.ConsentTracker;
import events.DmaConsent;
import events.HostedComponent;
import events.PersistedState;
import events.TcfTask;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import session.SessionManager;
import time.Clock;

/**
 * Unlike Firebase measurement, which acts on consent, keeps user properties and registers trigger
 * URIs, this stub only stores the last consent and DMA state it is given and ignores their time
 * and update flags. It logs each user property at verbose level and drops it, and clears queued
 * triggers in both reset and processTriggers.
 */
public class EventSink extends HostedComponent {
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public TcfTask tcfTask;
    public final ConsentTracker consentTracker;
    public MultiCallback interceptor;
    public boolean triggerInFlight;
    public int triggerBackoff = 1;
    public ConsentState consent;
    public DmaConsent dmaConsent;
    private final Collection<TriggerUriParcel> pendingTriggers = new ConcurrentLinkedQueue<>();
    private final SessionManager sessionManager;

    public EventSink(ServiceState state) {
        super(state);
        this.consentTracker = new ConsentTracker(state);
        this.sessionManager = new SessionManager(state);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public void setConsentDefaults(ConsentState defaults) {
        consent = defaults;
    }

    public void applyConsent(ConsentState state, long time, boolean update) {
        consent = state;
    }

    public void applyConsent(Bundle settings, int source, long time) {
        applyConsent(ConsentState.fromBundle(source, settings), time, true);
    }

    public void applyDmaConsent(DmaConsent state, boolean update) {
        dmaConsent = state;
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp, long time) {
        setProperty(origin, name, value, time);
    }

    public void setProperty(String origin, String name, Object value, long time) {
        log().verbose.log("User property not kept", name);
    }

    public void reset(boolean keepConsent, long time) {
        pendingTriggers.clear();
    }

    public Clock getClock() {
        return host.getClock();
    }

    public void checkOnWorkerThread() {
        host.checkOnWorkerThread();
    }

    /** checkInitialized, under the name TaskRunnable calls. */
    public void checkRegistered() {
        checkInitialized();
    }

    public Logger log() {
        return host.logger;
    }

    public PersistedState getPersistedState() {
        return host.persistedState;
    }

    public ServiceClient getServiceClient() {
        return host.getServiceClient();
    }

    public FlagsConfig getConfig() {
        return host.config;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void refreshTcf() {
    }

    public void restoreAppInstanceId(String appInstanceId) {
    }

    public void startCollection() {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
    }

    public Collection<TriggerUriParcel> pendingTriggers() {
        return pendingTriggers;
    }

    /** No trigger registration API is served: queued triggers are dropped. */
    public void processTriggers() {
        pendingTriggers.clear();
    }
}
