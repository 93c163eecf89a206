package fragment.ops;

import java.util.ArrayList;

public final class BackStackIdFilter implements FragmentFilter {
    public final androidx.fragment.app.FragmentManagerInternals fragmentManager;
    public final int id;
    /**
     * Every instance passes flags 1 to popBackStackState.
     */
    public final int flags = 1;

    public BackStackIdFilter(androidx.fragment.app.FragmentManagerInternals fragmentManager, int id) {
        this.fragmentManager = fragmentManager;
        this.id = id;
    }

    @Override
    public final boolean matches(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.FragmentInternals primaryNavigationFragment = fragmentManager.mPrimaryNav;
        // Only when mPrimaryNav is set, id is negative and its child fragment manager's
        // popBackStackImmediate() is true does this return false without calling popBackStackState.
        if (primaryNavigationFragment == null || id >= 0 || !primaryNavigationFragment.getChildFragmentManager().popBackStackImmediate()) {
            return fragmentManager.popBackStackState(records, isRecordPop, id, this.flags);
        }
        return false;
    }
}
