// Stand-in for fragment's FragmentLayoutInflaterFactory (package-private) used by the dead
// AttachStateListener copy: mFragmentManager.
package fragment.ops;

public class FragmentLayoutInflaterFactory {
    public final androidx.fragment.app.FragmentManagerInternals mFragmentManager;

    public FragmentLayoutInflaterFactory(androidx.fragment.app.FragmentManagerInternals fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }
}
