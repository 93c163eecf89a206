// Stand-in for a lambda of Custom Tabs' wrapped callback stub (not public), under a merged name
// whose kind 3 is the only one posted: delivers onNavigationEvent.
package dispatch;

import android.os.Bundle;

import browser.CustomTabsCallbackWrapper;

public final class CallbackRunnable implements Runnable {
    public final CustomTabsCallbackWrapper wrapper;
    public final int navigationEvent;
    public final Bundle extras;
    public final int kind;

    public CallbackRunnable(CustomTabsCallbackWrapper wrapper, int navigationEvent, Bundle extras, int kind) {
        this.wrapper = wrapper;
        this.navigationEvent = navigationEvent;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        wrapper.callback.onNavigationEvent(navigationEvent, extras);
    }
}
