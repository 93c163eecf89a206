/*
 * Wraps a caller-assigned IBinder and returns it unchanged from asBinder.
 */
package customtabs;

import android.os.IBinder;
import android.os.IInterface;

public final class CustomTabsCallbackProxy implements IInterface {
  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
