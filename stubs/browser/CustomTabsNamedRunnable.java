// Stand-in for two lambdas of Custom Tabs' wrapped callback stub (not public): kind 0 delivers
// extraCallback(name, args), kind 1 onPostMessage(message, extras).
package browser;

import android.os.Bundle;

public final class CustomTabsNamedRunnable implements Runnable {
    public final CustomTabsCallbackWrapper wrapper;
    public final String name;
    public final Bundle args;
    public final int kind;

    public CustomTabsNamedRunnable(CustomTabsCallbackWrapper wrapper, String name, Bundle args, int kind) {
        this.wrapper = wrapper;
        this.name = name;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            wrapper.callback.extraCallback(name, args);
        } else {
            wrapper.callback.onPostMessage(name, args);
        }
    }
}
