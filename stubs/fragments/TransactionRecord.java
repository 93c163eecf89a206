// Stand-in for the fragment library's BackStackRecord (package-private), as the inlined
// DialogFragment.show(...) uses it: addOperation(container, fragment, tag, 1) adds the fragment,
// commit(allowStateLoss) commits and returns the back stack id.
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class TransactionRecord {
    private static final int OP_ADD = 1;

    private final FragmentTransaction transaction;

    public TransactionRecord(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public void addOperation(int containerViewId, Fragment fragment, String tag, int op) {
        // Only add works here; BackStackRecord accepts any operation command.
        if (op != OP_ADD) {
            throw new IllegalArgumentException("Only add operations are supported, got " + op);
        }
        transaction.add(containerViewId, fragment, tag);
    }

    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
