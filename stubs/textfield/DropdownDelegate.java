// Stand-in for Material's package-private DropdownMenuEndIconDelegate (not public in 1.2.1): its text watcher and popup state.
package textfield;

import android.text.TextWatcher;

public class DropdownDelegate {
    public TextWatcher textWatcher;
    public boolean popupShowing;
    public boolean endIconChecked;

    public void setEndIconChecked(boolean checked) {
        endIconChecked = checked;
    }
}
