// Stand-in for fragment's FragmentStateManager (package-private) used by the dead fragment/ops
// copies: mFragment and moveToExpectedState().
package androidx.fragment.app;

public class FragmentStateManagerInternals {
    public final FragmentInternals mFragment;
    public int state;
    public int expectedState;

    public FragmentStateManagerInternals(FragmentInternals fragment) {
        this.mFragment = fragment;
    }

    /**
     * Jumps straight to the expected state. The fragment library steps through each lifecycle
     * state.
     */
    public void moveToExpectedState() {
        state = expectedState;
    }
}
