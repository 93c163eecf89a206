// Stand-in for appcompat's androidx.appcompat.view.ActionMode under the name the copied CallbackWrapper uses: the real class, nothing added.
package actions;

public abstract class CompatActionMode extends androidx.appcompat.view.ActionMode {
}
