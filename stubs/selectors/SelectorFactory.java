// Stand-in for the anonymous FactoryPools.Factory of Glide's Engine.EngineJobFactory (its EngineJob
// is package-private), built by the dead ComponentHolder copy: each create() hands out a fresh
// placeholder for its owner.
package selectors;

import com.bumptech.glide.util.pool.FactoryPools;

public final class SelectorFactory implements FactoryPools.Factory {
    public final int kind;
    public final Object owner;

    public SelectorFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object create() {
        return new Object();
    }
}
