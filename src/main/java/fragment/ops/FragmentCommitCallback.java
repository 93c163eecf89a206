/*
 * Holds the fragment record given at construction and implements OnCommitListener with an onCommit
 * that does nothing.
 */
package fragment.ops;

public final class FragmentCommitCallback implements OnCommitListener {
    public final androidx.fragment.app.FragmentInternals backStackRecord;

    public FragmentCommitCallback(androidx.fragment.app.FragmentInternals backStackRecord) {
        this.backStackRecord = backStackRecord;
    }

    @Override
    public final void onCommit() {
    }
}
