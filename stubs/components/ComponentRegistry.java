// Stand-in for Firebase components' ComponentRuntime (not served), used by the dead ComponentHolder
// copy: a plain container of registered instances, one or more per key.
package components;

import inject.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Firebase's runtime builds instances from registered components, but this stub only returns
 * instances passed to register, giving the first one for each key.
 */
public class ComponentRegistry implements DependencyContainer {
    private final Map<QualifiedKey, Set<Object>> instances = new HashMap<>();

    public synchronized void register(QualifiedKey key, Object instance) {
        instances.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(instance);
    }

    @Override
    public Object get(Class cls) {
        return getQualified(QualifiedKey.of(cls));
    }

    @Override
    public synchronized Object getQualified(QualifiedKey key) {
        Set<Object> found = instances.get(key);
        return found == null || found.isEmpty() ? null : found.iterator().next();
    }

    @Override
    public synchronized Set getAll(QualifiedKey key) {
        Set<Object> found = instances.get(key);
        return found == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(found));
    }

    @Override
    public Provider getProvider(Class cls) {
        return getProviderFor(QualifiedKey.of(cls));
    }

    @Override
    public Provider getProviderFor(QualifiedKey key) {
        return () -> getQualified(key);
    }
}
