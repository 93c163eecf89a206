// Stand-in for fragment's SpecialEffectsController (package-private) used by the dead
// AttachStateListener copy: one controller per container, obtain = getOrCreateController,
// complete = forceCompleteAllOperations (runs and clears the pending operations).
package fragment.ops;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ContainerController {
    private static final WeakHashMap<ViewGroup, ContainerController> CONTROLLERS = new WeakHashMap<>();

    public final ViewGroup container;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public ContainerController(ViewGroup container) {
        this.container = container;
    }

    /**
     * Ignores the factory; the fragment library builds missing controllers with it.
     */
    public static synchronized ContainerController obtain(ViewGroup container, Object factory) {
        ContainerController controller = CONTROLLERS.get(container);
        if (controller == null) {
            controller = new ContainerController(container);
            CONTROLLERS.put(container, controller);
        }
        return controller;
    }

    public void complete() {
        ArrayList<Runnable> operations = new ArrayList<>(pending);
        pending.clear();
        for (Runnable operation : operations) {
            operation.run();
        }
    }
}
