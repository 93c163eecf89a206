// Stand-in for ExoPlayer's BundleableUtil (not in the served ExoPlayer 2.14.2) under the scrambled name of the copied Format.fromBundle (app/bundle/BundleDispatcher), which only reads its class loader.
package billing;

public final class BillingServiceCallbacks {
    private BillingServiceCallbacks() {
    }
}
