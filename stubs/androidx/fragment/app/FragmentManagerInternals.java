// Stand-in for fragment's FragmentManager internals used by the dead fragment/ops copies
// (package-private): mPrimaryNav, popBackStackState, popBackStackImmediate() and
// getSpecialEffectsControllerFactory(). It holds an empty back stack, so nothing pops.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManagerInternals {
    public FragmentInternals mPrimaryNav;
    public Object specialEffectsFactory;

    public boolean popBackStackState(ArrayList records, ArrayList isRecordPop, int id, int flags) {
        return false;
    }

    public boolean popBackStackImmediate() {
        return false;
    }

    public Object getSpecialEffectsControllerFactory() {
        return specialEffectsFactory;
    }
}
