// Stand-in for a Firebase components provider interface that PlatformHelper implements (not served): it supplies one value.
package common;

public interface InstanceFactory {
    Object get();
}
