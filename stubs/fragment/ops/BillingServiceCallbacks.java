// Stand-in for fragment's FragmentLayoutInflaterFactory (package-private; not billing despite the
// name) used by the dead AttachStateListener copy: host = mFragmentManager.
package fragment.ops;

public class BillingServiceCallbacks {
    public final androidx.fragment.app.d_2 host;

    public BillingServiceCallbacks(androidx.fragment.app.d_2 host) {
        this.host = host;
    }
}
