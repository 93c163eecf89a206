// Stand-in for androidx.core's ActivityRecreator posted lambdas (package-private): kind 2 records
// the token being recreated, kind 3 unregisters the lifecycle callbacks afterwards.
package app.support;

import android.app.Application;

import recreate.LifecycleCheckCallbacks;

public final class BiDispatchRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public BiDispatchRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
