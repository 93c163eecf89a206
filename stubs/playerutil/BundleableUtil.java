// Stand-in for ExoPlayer's BundleableUtil (not in the served ExoPlayer 2.14.2), as the copied Format.fromBundle (app/bundle/BundleDispatcher) uses it: only its class loader is read.
package playerutil;

public final class BundleableUtil {
    private BundleableUtil() {
    }
}
