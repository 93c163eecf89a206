package fragment.ops;

import java.util.ArrayList;

public final class BackStackIdFilter implements FragmentFilter {
    public final androidx.fragment.app.d_2 fragmentManager;
    public final int id;
    /**
     * Every instance passes flags 1 to M.
     */
    public final int flags = 1;

    public BackStackIdFilter(androidx.fragment.app.d_2 fragmentManager, int id) {
        this.fragmentManager = fragmentManager;
        this.id = id;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList arrayList2) {
        androidx.fragment.app.d_2 fragmentManager = this.fragmentManager;
        androidx.fragment.app.b_2 primaryNavigationFragment = fragmentManager.s;
        int i = this.id;
        // Only when s is set, id is negative and s.g().L() is true does this return false without
        // calling M.
        if (primaryNavigationFragment == null || i >= 0 || !primaryNavigationFragment.g().L()) {
            return fragmentManager.M(arrayList, arrayList2, i, this.flags);
        }
        return false;
    }
}
