// Stand-in for Glide's FactoryPools.FactoryPool (private), built by the dead ComponentHolder copy:
// acquires from the pool or creates with the factory, resets on release.
package pooling;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class FactoryPool implements Pools.Pool {
    public final Pools.Pool pool;
    public final FactoryPools.Factory factory;
    public final FactoryPools.Resetter resetter;
    public final int kind;

    public FactoryPool(Pools.Pool pool, FactoryPools.Factory factory, FactoryPools.Resetter resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.kind = kind;
    }

    @Override
    public Object acquire() {
        // Unlike Glide, never sets a Poolable's recycled flag.
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    @Override
    public boolean release(Object instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
