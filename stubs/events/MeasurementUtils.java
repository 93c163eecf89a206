// Stand-in for Firebase measurement's utilities component (not served): permission and manifest checks, bundle helpers.
package events;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.events.internal.Logger;
import app.events.internal.ServiceState;

import com.google.android.gms.internal.measurement.IBundleReceiver;

import java.util.List;

public class MeasurementUtils {
    public final ServiceState host;
    public boolean initialized;

    public MeasurementUtils(ServiceState host) {
        this.host = host;
    }

    public void onInitialize() {
    }

    public void checkOnWorkerThread() {
        host.checkOnWorkerThread();
    }

    public Context getContext() {
        return host.context;
    }

    public Logger log() {
        return host.logger;
    }

    /** 1 when the privacy sandbox trigger API is available; it is not here. */
    public long sandboxStatus() {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return host.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app ships no AppMeasurementReceiver. */
    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    /** The app ships no AppMeasurementService. */
    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    /** Whether the Google or the AdMob app ID differs from the stored one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String adMobAppId, String storedAdMobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        return !TextUtils.isEmpty(adMobAppId) && !adMobAppId.equals(storedAdMobAppId);
    }

    public boolean matchesDebugApp(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    /** Sends value to receiver in a bundle under "r". */
    public void sendLong(IBundleReceiver receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.onBundle(bundle);
        } catch (RemoteException e) {
            log().error.log("Error returning long value to wrapper", e);
        }
    }

    /** The remote measurement service's version; there is none. */
    public int getServiceVersion() {
        return 0;
    }

    /** A copy of params for the named event (no parameter checks here). */
    public Bundle buildEventParams(String eventName, Bundle params, List allowedParams, boolean checkNames) {
        return params == null ? new Bundle() : new Bundle(params);
    }
}
