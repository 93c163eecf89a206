/*
 * Holds the intro screen's root RelativeLayout, its action TextView and an int type, each set once
 * in the constructor; getRoot returns the root to meet the ViewBinding contract.
 */
package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the intro screen (activity_intro). */
public final class ActivityIntroBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView actionButton;
    public final int type;

    public ActivityIntroBinding(RelativeLayout root, TextView actionButton, int type) {
        this.root = root;
        this.actionButton = actionButton;
        this.type = type;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
