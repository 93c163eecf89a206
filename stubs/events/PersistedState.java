// Stand-in for Firebase measurement's persisted settings (not served): the measurement preferences file and its values.
package events;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import app.events.internal.ServiceState;


public class PersistedState {
    /** A boolean setting that may be unset. */
    public final class BooleanPreference {
        private final String key;

        BooleanPreference(String key) {
            this.key = key;
        }

        public Boolean get() {
            return sharedPreferences.contains(key) ? sharedPreferences.getBoolean(key, false) : null;
        }

        public void set(boolean value) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /** The default event parameters; none are stored here. */
    public static final class BundlePreference {
        public Bundle getBundle() {
            return new Bundle();
        }
    }

    public final ServiceState host;
    public boolean initialized;
    public final SharedPreferences sharedPreferences;
    public final BooleanPreference personalizedAds;
    public final BooleanPreference initDone;
    public final StringPreference consentDiagnostics;
    public final LongPreference firstOpenTime;
    public final LongPreference sessionId;
    public final LongPreference lastActivity;
    public final LongPreference sessionTimeout;
    public final StringPreference appInstanceId;
    public final StringPreference featureRollouts;
    public final BundlePreference defaultEventParams = new BundlePreference();

    public PersistedState(ServiceState host) {
        this.host = host;
        this.sharedPreferences = host.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        this.personalizedAds = new BooleanPreference("allow_personalized_ads");
        this.initDone = new BooleanPreference("init_done");
        this.consentDiagnostics = new StringPreference(sharedPreferences, "consent_diagnostics");
        this.firstOpenTime = new LongPreference(sharedPreferences, "first_open_time", 0L);
        this.sessionId = new LongPreference(sharedPreferences, "session_id", 0L);
        this.lastActivity = new LongPreference(sharedPreferences, "last_activity", 0L);
        this.sessionTimeout = new LongPreference(sharedPreferences, "session_timeout", 1800000L);
        this.appInstanceId = new StringPreference(sharedPreferences, "app_instance_id");
        this.featureRollouts = new StringPreference(sharedPreferences, "feature_rollouts");
    }

    public void onInitialize() {
    }

    public void checkOnWorkerThread() {
        host.checkOnWorkerThread();
    }

    public SharedPreferences preferences() {
        return sharedPreferences;
    }

    public SharedPreferences getDefaultPrefs() {
        return host.context.getSharedPreferences(host.context.getPackageName() + "_preferences", 0);
    }

    public ConsentState getConsent() {
        return new ConsentState(sharedPreferences.getInt("consent_source", 100));
    }

    public void setDeferredCollection(boolean deferred) {
        sharedPreferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The last trigger timestamp per source key; none are kept. */
    public SparseArray getTriggerTimestamps() {
        return new SparseArray();
    }

    /** Whether more than the session timeout has passed since the last activity. */
    public boolean isSessionExpired(long now) {
        return now - lastActivity.get() > sessionTimeout.get();
    }
}
