package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a saved-video cell (layout 0x7f0d0033): the video thumbnail. */
public final class LayoutItemVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView view;

    /** kind tells which layout the merged binding held; this one binds only the video cell. */
    public LayoutItemVideoBinding(int kind, ImageView view, ConstraintLayout root) {
        this.root = root;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
