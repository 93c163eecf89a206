// Stand-in for the fragment-internal commit listener interface that the dead FragmentCommitCallback
// copy implements.
package fragment.ops;

public interface OnCommitListener {
    void onCommit();
}
