// Stand-in for fragment's FragmentManager internals used by the dead fragment/ops copies
// (package-private): s = mPrimaryNav, M = popBackStackState, L() = popBackStackImmediate(),
// D() = getSpecialEffectsControllerFactory(). It holds an empty back stack, so nothing pops.
package androidx.fragment.app;

import java.util.ArrayList;

public class d_2 {
    public b_2 s;
    public Object specialEffectsFactory;

    public boolean M(ArrayList records, ArrayList isRecordPop, int id, int flags) {
        return false;
    }

    public boolean L() {
        return false;
    }

    public Object D() {
        return specialEffectsFactory;
    }
}
