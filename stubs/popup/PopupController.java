// Stand-in for PowerMenu's AbstractPowerMenu internals (protected showBackground / backgroundWindow), as the copied
// showPopup step in app.tasks.TaskRunnable kind 6 reads them.
package popup;

import android.widget.PopupWindow;

public class PopupController {
    /** Whether a dimmed background is shown behind the menu. */
    public boolean enabled;
    /** The window that holds the dimmed background. */
    public PopupWindow window;
}
