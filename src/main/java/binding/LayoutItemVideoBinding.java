package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a saved-video cell (layout_item_video): the video thumbnail. */
public final class LayoutItemVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView videoThumbnail;

    /** kind tells which layout the merged binding held; this one binds only the video cell. */
    public LayoutItemVideoBinding(int kind, ImageView videoThumbnail, ConstraintLayout root) {
        // Both views are stored as given; neither is checked for null.
        this.root = root;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
