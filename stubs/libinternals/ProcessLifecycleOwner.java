// Stand-in for androidx.lifecycle's ProcessLifecycleOwner with its private state exposed (its
// constructor is private and its dispatch methods package-private), as the dead DispatchRunnable
// copy (type 2, the delayed pause runnable) uses it.
package libinternals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
