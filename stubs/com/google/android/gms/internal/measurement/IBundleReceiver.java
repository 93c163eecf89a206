// Stand-in for Firebase measurement's IBundleReceiver binder interface (not served).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface IBundleReceiver {
    void onBundle(Bundle bundle) throws RemoteException;
}
