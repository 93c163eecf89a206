package customtabs;

import android.os.IBinder;

/**
 * Client-side wrapper that only exposes the remote binder it holds.
 */
public final class CustomTabsCallbackProxy implements IRemoteInterface {
  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
