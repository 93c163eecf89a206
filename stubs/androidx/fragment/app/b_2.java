// Stand-in for fragment's Fragment internals used by the dead fragment/ops copies: e0 = mView
// (package-private), g() = getChildFragmentManager().
package androidx.fragment.app;

import android.view.View;

public class b_2 {
    public View e0;
    public final d_2 childManager = new d_2();

    public d_2 g() {
        return childManager;
    }
}
