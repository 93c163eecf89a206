// Stand-in for the anonymous ICustomTabsCallback.Stub that Custom Tabs' CustomTabsClient.wrapCallback
// builds (not public): it hands every callback to the wrapped CustomTabsCallback on the handler's
// thread (the dead CustomTabsCallbackStub copy reads handler and callback directly).
package browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.browser.customtabs.CustomTabsCallback;

import customtabs.CustomTabsCallbackStub;

import dispatch.CallbackRunnable;

import jobs.FfmpegJob;

public class CustomTabsCallbackWrapper extends CustomTabsCallbackStub {
    public final Handler handler;
    public final CustomTabsCallback callback;

    public CustomTabsCallbackWrapper(Handler handler, CustomTabsCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (callback != null) {
            handler.post(new CallbackRunnable(this, navigationEvent, extras, 3));
        }
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        if (callback != null) {
            handler.post(new CustomTabsNamedRunnable(this, callbackName, args, 0));
        }
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
        if (callback != null) {
            handler.post(new FfmpegJob(this, 1, extras));
        }
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
        if (callback != null) {
            handler.post(new CustomTabsNamedRunnable(this, message, extras, 1));
        }
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
        if (callback != null) {
            handler.post(new CustomTabsNavigationRunnable(this, relation, origin, result, extras));
        }
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return callback != null ? callback.extraCallbackWithResult(callbackName, args) : null;
    }
}
