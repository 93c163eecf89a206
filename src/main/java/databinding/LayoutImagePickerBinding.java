package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of an editor asset cell (layout 0x7f0d0059): the asset image. */
public final class LayoutImagePickerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;

    public LayoutImagePickerBinding(RelativeLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
