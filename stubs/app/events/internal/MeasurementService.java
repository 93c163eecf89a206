// Stand-in for Firebase measurement's upload-side service (not served): its components and request entry points; nothing is stored or uploaded.
package app.events.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.z1_2;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.AppMetadataParcel;

import events.AppInfoProvider;
import events.Batcher;
import events.NetworkChecker;
import events.Scrubber;
import events.SessionStore;
import events.UploadScheduler;
import events.UploadState;

import java.util.List;
import java.util.Map;

import time.Clock;
import time.DefaultClock;

/**
 * Unlike Firebase measurement's upload service, which stores, prunes and uploads event batches,
 * this stub keeps no data. buildAppInfo gives null and pruneBatch gives false. startProcessing and
 * the conditional-property and request methods do nothing. The three network result handlers only
 * log the app ID or name with the status code at verbose level under the tag FA.
 */
public class MeasurementService implements AppHost {
    private final Context context;
    private final TaskExecutor executor = new TaskExecutor();
    private final Logger logger = new Logger();
    private final FlagsConfig config = new FlagsConfig();
    private final Clock clock = new DefaultClock();
    private final z1_2 store = new z1_2();
    public ServiceState state;
    public EventDatabase database;
    public NetworkChecker networkChecker;
    public AppInfoProvider appInfoProvider;
    public UploadState uploadState;
    public Scrubber scrubber;
    public Batcher batcher;
    public SessionStore sessions;
    public UploadScheduler uploadScheduler;
    public int registeredComponents;
    public int expectedComponents;
    public boolean initialized;
    /** Work queued until the service can run it. */
    public List pendingTasks;
    public String screenKey;
    public ScreenInfo currentScreen;

    public MeasurementService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Throws unless the database component has been created. */
    public static void ensureInitialized(EventDatabase database) {
        if (database == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void verifyActive() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** getTaskExecutor, under the name TaskRunnable calls. */
    public TaskExecutor getScheduler() {
        return getTaskExecutor();
    }

    /** Runs the queued work on the calling (worker) thread. */
    public void processQueue() {
        if (pendingTasks == null) {
            return;
        }
        while (!pendingTasks.isEmpty()) {
            ((Runnable) pendingTasks.remove(0)).run();
        }
    }

    public void startProcessing() {
    }

    public FlagsConfig getConfig() {
        return config;
    }

    public Logger log() {
        return logger;
    }

    /** No app is known to this stand-in. */
    public AppMetadataParcel buildAppInfo(String appId) {
        return null;
    }

    public void setConditionalProperty(ConditionalUserPropertyParcel property, AppMetadataParcel appInfo) {
    }

    public void clearConditionalProperty(ConditionalUserPropertyParcel property, AppMetadataParcel appInfo) {
    }

    public void applyRequest(AppMetadataParcel request) {
    }

    public void finishRequest(AppMetadataParcel request) {
    }

    public void registerRequest(AppMetadataParcel request) {
    }

    public void resetRequest(AppMetadataParcel request) {
    }

    public void removeRequest(AppMetadataParcel request) {
    }

    /** Nothing is stored, so there is nothing to prune. */
    public boolean pruneBatch(String appId, long cutoff) {
        return false;
    }

    public void finishPruning() {
    }

    public void handleNetworkResult(String appId, int statusCode, Throwable error, byte[] payload, Map headers) {
        Log.v("FA", "Network result for " + appId + ": " + statusCode);
    }

    public void handleBatchUploadResult(boolean success, int statusCode, Throwable error, byte[] payload, String name, List items) {
        Log.v("FA", "Batch upload result for " + name + ": " + statusCode);
    }

    public void handleRecordUploadResult(String name, int statusCode, Throwable error, byte[] payload, UploadRecord record) {
        Log.v("FA", "Upload result for " + name + ": " + statusCode);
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
