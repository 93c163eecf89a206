// Stand-in for Firebase measurement's client of the remote measurement service (not served): it never connects, so queued work is dropped.
package app.events.internal;

import android.content.Context;

import com.google.android.gms.measurement.internal.AppMetadataParcel;

import events.MeasurementServiceApi;
import events.MeasurementUtils;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceClient extends InitializableComponent {
    /** The bound measurement service; always null here. */
    public MeasurementServiceApi service;

    public ServiceClient(ServiceState state) {
        super(state);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public void checkOnWorkerThread() {
        owner.checkOnWorkerThread();
    }

    /** checkInitialized, under the name TaskRunnable calls. */
    public void checkRegistered() {
        checkInitialized();
    }

    /** Work for the service: there is none to run it on, so it is dropped. */
    public void enqueue(Runnable task) {
    }

    public AppMetadataParcel buildAppInfo(boolean forUpload) {
        return new AppMetadataParcel(owner.getAppMetadata().getGmpAppId());
    }

    public boolean usesRemoteService() {
        return false;
    }

    public MeasurementUtils getUtils() {
        return owner.utils;
    }

    public Logger log() {
        return owner.logger;
    }

    public Context getContext() {
        return owner.context;
    }

    public void markServiceUsed() {
    }

    public void ensureConnected() {
    }

    public void disconnect() {
        service = null;
    }

    public void restart(boolean force) {
        disconnect();
        ensureConnected();
    }

    /** Asks the service for the app instance ID; with no service it stays unset. */
    public void fetchAppInstanceId(AtomicReference result) {
    }
}
