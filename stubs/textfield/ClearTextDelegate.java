// Stand-in for Material's package-private ClearTextEndIconDelegate (material <= 1.5 internals, not public in 1.2.1): its text watcher and icon animation.
package textfield;

import android.text.TextWatcher;

public class ClearTextDelegate {
    public TextWatcher textWatcher;
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
