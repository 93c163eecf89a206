// Stand-in for Firebase components' ComponentContainer (not served), implemented by the dead
// ComponentHolder copy.
package components;

import inject.Provider;

import java.util.Set;

public interface DependencyContainer {
    Object get(Class cls);

    Object getQualified(QualifiedKey key);

    Set getAll(QualifiedKey key);

    Provider getProvider(Class cls);

    Provider getProviderFor(QualifiedKey key);
}
