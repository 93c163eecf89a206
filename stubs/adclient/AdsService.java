// Stand-in for Google Mobile Ads' internal client service (not served): the stand-in SDK has none.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;

public interface AdsService {
    void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException;
}
