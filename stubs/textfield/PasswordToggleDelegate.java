// Stand-in for Material's package-private PasswordToggleEndIconDelegate (not public in 1.2.1): its text watcher.
package textfield;

import android.text.TextWatcher;

public class PasswordToggleDelegate {
    public TextWatcher textWatcher;
}
