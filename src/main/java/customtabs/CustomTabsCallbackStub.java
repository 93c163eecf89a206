package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import browser.CustomTabsCallbackWrapper;
import browser.CustomTabsNamedRunnable;
import browser.CustomTabsNavigationRunnable;

import androidx.browser.customtabs.CustomTabsCallback;

import dispatch.CallbackRunnable;

import jobs.FfmpegJob;

/**
 * Binder side of the Custom Tabs callback. Each transaction is unmarshalled here and posted to the
 * wrapper's handler, so the callback runs on that handler's thread and not on a binder thread.
 */
public abstract class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
    // This code is the interface-descriptor query, answered with the descriptor string.
    if (code == 1598968902) {
      parcel2.writeString("android.support.customtabs.ICustomTabsCallback");
      return true;
    }
    Bundle bundle;
    switch (code) {
      case 2:
        // Rejects callers whose descriptor does not match. The reads after it must follow the
        // writer's field order exactly.
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        int navigationEvent = parcel.readInt();
        // A leading int flags whether a Bundle follows, and 0 means null.
        Bundle navigationExtras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallbackWrapper eventWrapper = (CustomTabsCallbackWrapper) this;
        // With no callback registered the event is dropped, but the reply is still written so the
        // caller does not fail.
        if (eventWrapper.callback != null) {
          eventWrapper.handler.post(new CallbackRunnable(eventWrapper, navigationEvent, navigationExtras, 3));
        }
        parcel2.writeNoException();
        return true;
      case 3:
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        String callbackName = parcel.readString();
        Bundle callbackArgs = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallbackWrapper wrapper = (CustomTabsCallbackWrapper) this;
        if (wrapper.callback != null) {
          wrapper.handler.post(new CustomTabsNamedRunnable(wrapper, callbackName, callbackArgs, 0));
        }
        parcel2.writeNoException();
        return true;
      case 4:
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        Bundle channelExtras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallbackWrapper channelWrapper = (CustomTabsCallbackWrapper) this;
        if (channelWrapper.callback != null) {
          channelWrapper.handler.post(new FfmpegJob(channelWrapper, 1, channelExtras));
        }
        parcel2.writeNoException();
        return true;
      case 5:
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        String message = parcel.readString();
        Bundle messageExtras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallbackWrapper messageWrapper = (CustomTabsCallbackWrapper) this;
        if (messageWrapper.callback != null) {
          messageWrapper.handler.post(new CustomTabsNamedRunnable(messageWrapper, message, messageExtras, 1));
        }
        parcel2.writeNoException();
        return true;
      case 6:
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        int relation = parcel.readInt();
        Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
        // Any non-zero int is read as true.
        boolean z = parcel.readInt() != 0;
        Bundle validationExtras = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallbackWrapper validationWrapper = (CustomTabsCallbackWrapper) this;
        if (validationWrapper.callback != null) {
          validationWrapper.handler.post(new CustomTabsNavigationRunnable(validationWrapper, relation, uri, z, validationExtras));
        }
        parcel2.writeNoException();
        return true;
      // The only synchronous call: it runs on the binder thread and sends back a Bundle result.
      // The string argument is read only to keep the parcel in step.
      case 7:
        parcel.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        parcel.readString();
        Bundle resultArgs = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        CustomTabsCallback callback = ((CustomTabsCallbackWrapper) this).callback;
        if (callback != null) {
          bundle = callback.extraCallbackWithResult(null, null);
        } else {
          bundle = null;
        }
        parcel2.writeNoException();
        // Writes the same present flag (1, or 0 for null) that the reader expects before a Bundle.
        if (bundle != null) {
          parcel2.writeInt(1);
          bundle.writeToParcel(parcel2, 1);
        } else {
          parcel2.writeInt(0);
        }
        return true;
      default:
        return super.onTransact(code, parcel, parcel2, flags);
    }
  }
}
