package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the intro screen (activity_intro). */
public final class LayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView actionView;
    public final int type;

    public LayoutBinding(RelativeLayout root, TextView actionView, int type) {
        this.root = root;
        this.actionView = actionView;
        this.type = type;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
