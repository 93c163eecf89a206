// Stand-in for androidx.core ViewCompat's private static per-view map, read by the dead
// MaterialButtonHelper copy only to initialise ViewCompat.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatRegistry {
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewCompatRegistry() {
    }
}
