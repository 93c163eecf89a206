/*
 * Pairs a fragment manager with a CopyOnWriteArrayList of listeners, which can be iterated while
 * it changes, and a pending flag that starts false.
 */
package fragment.ops;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentListenerHolder {
    public final androidx.fragment.app.FragmentManagerInternals fragmentManager;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public boolean pending = false;

    public FragmentListenerHolder(androidx.fragment.app.FragmentManagerInternals fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
