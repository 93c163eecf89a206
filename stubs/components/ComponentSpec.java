// Stand-in for Firebase's Component (Firebase is not served) as the copied component runtime uses it; the copies read two fields under two names each (provides = dependencies, registry = publishedEvents).
package components;

import java.util.Set;

public class ComponentSpec {

    public final String name;
    /** The interfaces the component provides. */
    public final Set types;
    /** The component's dependencies (also read as {@code dependencies}). */
    public final Set provides;
    public final Set dependencies;
    /** How it is instantiated: lazy, always eager or eager in the default app. */
    public final int mode;
    /** The component type: value or set element. */
    public final int flags;
    public final ComponentFactory factory;
    /** The event types it publishes (also read as {@code publishedEvents}). */
    public final Set registry;
    public final Set publishedEvents;

    public ComponentSpec(String name, Set types, Set provides, int mode, int flags, ComponentFactory factory, Set registry) {
        this.name = name;
        this.types = types;
        this.provides = provides;
        this.dependencies = provides;
        this.mode = mode;
        this.flags = flags;
        this.factory = factory;
        this.registry = registry;
        this.publishedEvents = registry;
    }
}
