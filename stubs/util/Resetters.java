// Stand-in for Glide's FactoryPools.EMPTY_RESETTER (private), read by the dead ComponentHolder copy:
// a resetter that leaves the instance as it is.
package util;

import com.bumptech.glide.util.pool.FactoryPools;

public final class Resetters {
    public static final FactoryPools.Resetter defaultResetter = instance -> {
    };

    private Resetters() {
    }
}
