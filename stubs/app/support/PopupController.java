// Stand-in for appcompat's TooltipCompatHandler (package-private): shows the anchor's tooltip text
// in a plain popup below the anchor and hides it again.
package app.support;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupController {
    public final View anchor;
    public final CharSequence tooltipText;
    public PopupWindow popup;

    public PopupController(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
    }

    /**
     * fromTouch is ignored and no auto-hide is scheduled, unlike appcompat.
     */
    public void show(boolean fromTouch) {
        if (popup != null || !anchor.isAttachedToWindow()) {
            return;
        }
        TextView label = new TextView(anchor.getContext());
        label.setText(tooltipText);
        popup = new PopupWindow(label, -2, -2);
        popup.showAsDropDown(anchor);
    }

    public void hide() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
