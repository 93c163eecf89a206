// Stand-in for fragment's FragmentStateManager (package-private) used by the dead fragment/ops
// copies: c = mFragment, k() = moveToExpectedState().
package androidx.fragment.app;

public class e_2 {
    public final b_2 c;
    public int state;
    public int expectedState;

    public e_2(b_2 fragment) {
        this.c = fragment;
    }

    public void k() {
        state = expectedState;
    }
}
