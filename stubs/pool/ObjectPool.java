// Stand-in for the pools the copied library code builds (core's Pools.SimplePool and constraintlayout's solver pool, merged under one name): a SimplePool of the given size.
package pool;

import androidx.core.util.Pools;

public class ObjectPool extends Pools.SimplePool<Object> {

    public final int kind;

    public ObjectPool(int maxPoolSize, int kind) {
        super(maxPoolSize);
        this.kind = kind;
    }
}
