// Stand-in for Firebase measurement's IMeasurementService binder interface (not served).
package events;

import android.os.RemoteException;

public interface MeasurementServiceApi {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
