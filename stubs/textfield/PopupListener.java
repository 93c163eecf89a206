// Stand-in for the text watcher inside Material's DropdownMenuEndIconDelegate (not public in 1.2.1): the delegate it belongs to.
package textfield;

public class PopupListener {
    public final Object delegate;

    public PopupListener(Object delegate) {
        this.delegate = delegate;
    }
}
