// Stand-in for androidx.lifecycle's ProcessLifecycleOwner internals under their R8 names
// (package-private fields): A started count, B resumed count, C pause sent, D stop sent, F registry.
package androidx.lifecycle;

public final class F_2 implements LifecycleOwner {
    public int A;
    public int B;
    public boolean C = true;
    public boolean D = true;
    public final Registry F = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return F.registry;
    }

    /** The owner's LifecycleRegistry; y handles one event. */
    public static final class Registry {
        final LifecycleRegistry registry;

        Registry(LifecycleOwner owner) {
            registry = new LifecycleRegistry(owner);
        }

        public void y(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }
}
