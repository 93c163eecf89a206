// Stand-in for Firebase's inject.Provider (not served), named by the dead ComponentHolder copy.
package inject;

public interface Provider<T> {
    T get();
}
