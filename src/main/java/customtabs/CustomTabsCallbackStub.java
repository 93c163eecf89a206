/*
 * Decodes incoming custom tabs callback transactions from a Parcel and forwards them. Codes 2 to 6
 * each read their arguments. If the wrapper has a callback set, they post a runnable carrying
 * those arguments to the wrapper's handler, then reply with no exception at once. Code 7 answers
 * on the binder thread with a Bundle, and unknown codes go to Binder's own handling.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import browser.CustomTabsCallbackWrapper;
import browser.CustomTabsNamedRunnable;
import browser.CustomTabsNavigationRunnable;

import androidx.browser.customtabs.CustomTabsCallback;

import dispatch.CallbackRunnable;

import jobs.FfmpegJob;

/**
 * Each handled code casts this to CustomTabsCallbackWrapper, so any subclass that receives those
 * transactions must be that wrapper.
 */
public abstract class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // The descriptor query is answered before the switch, so it needs no interface check.
    if (code == IBinder.INTERFACE_TRANSACTION) {
      reply.writeString("android.support.customtabs.ICustomTabsCallback");
      return true;
    }
    Bundle bundle;
    switch (code) {
      case 2:
        // Rejects a parcel whose interface token differs, before any argument is read.
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        int navigationEvent = data.readInt();
        // A nullable Bundle arrives as an int flag and then the Bundle, where zero means null, so
        // fields must be read in exactly the sender's order.
        Bundle navigationExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallbackWrapper eventWrapper = (CustomTabsCallbackWrapper) this;
        // With no callback set the event is dropped, yet the reply still reports success.
        if (eventWrapper.callback != null) {
          // Posting moves delivery off the binder thread onto the wrapper's handler, so the
          // callback runs later, not during this transaction.
          eventWrapper.handler.post(new CallbackRunnable(eventWrapper, navigationEvent, navigationExtras, 3));
        }
        reply.writeNoException();
        return true;
      case 3:
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        String callbackName = data.readString();
        Bundle callbackArgs = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallbackWrapper wrapper = (CustomTabsCallbackWrapper) this;
        if (wrapper.callback != null) {
          // Codes 3 and 5 share this runnable type and differ only in the final int, 0 here and 1
          // there.
          wrapper.handler.post(new CustomTabsNamedRunnable(wrapper, callbackName, callbackArgs, 0));
        }
        reply.writeNoException();
        return true;
      case 4:
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        Bundle channelExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallbackWrapper channelWrapper = (CustomTabsCallbackWrapper) this;
        if (channelWrapper.callback != null) {
          channelWrapper.handler.post(new FfmpegJob(channelWrapper, 1, channelExtras));
        }
        reply.writeNoException();
        return true;
      case 5:
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        String message = data.readString();
        Bundle messageExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallbackWrapper messageWrapper = (CustomTabsCallbackWrapper) this;
        if (messageWrapper.callback != null) {
          messageWrapper.handler.post(new CustomTabsNamedRunnable(messageWrapper, message, messageExtras, 1));
        }
        reply.writeNoException();
        return true;
      case 6:
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        int relation = data.readInt();
        // The order for this code is: relation int, then the Uri flag and Uri, then result as an
        // int where nonzero is true, then the Bundle flag and Bundle.
        Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
        boolean result = data.readInt() != 0;
        Bundle validationExtras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallbackWrapper validationWrapper = (CustomTabsCallbackWrapper) this;
        if (validationWrapper.callback != null) {
          validationWrapper.handler.post(new CustomTabsNavigationRunnable(validationWrapper, relation, uri, result, validationExtras));
        }
        reply.writeNoException();
        return true;
      // The only synchronous call: it runs on the binder thread and sends back a Bundle result.
      // The string argument is read only to keep the data in step.
      case 7:
        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        data.readString();
        Bundle resultArgs = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        CustomTabsCallback callback = ((CustomTabsCallbackWrapper) this).callback;
        if (callback != null) {
          bundle = callback.extraCallbackWithResult(null, null);
        } else {
          bundle = null;
        }
        reply.writeNoException();
        // The result uses the same flag-then-Bundle form as the arguments, written after the
        // no-exception header.
        if (bundle != null) {
          reply.writeInt(1);
          bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        } else {
          reply.writeInt(0);
        }
        return true;
      default:
        // Codes not matched above fall to Binder's default handling, which can still answer
        // framework-level requests.
        return super.onTransact(code, data, reply, flags);
    }
  }
}
