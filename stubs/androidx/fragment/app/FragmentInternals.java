// Stand-in for fragment's Fragment internals used by the dead fragment/ops copies: mView
// (package-private) and getChildFragmentManager().
package androidx.fragment.app;

import android.view.View;

public class FragmentInternals {
    public View mView;
    public final FragmentManagerInternals childManager = new FragmentManagerInternals();

    public FragmentManagerInternals getChildFragmentManager() {
        return childManager;
    }
}
