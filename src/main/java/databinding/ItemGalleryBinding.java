package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of an album row (layout 0x7f0d002f): the image count, first image and album name. */
public final class ItemGalleryBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView countText;
    public final ImageView thumbnail;
    public final TextView albumNameText;

    public ItemGalleryBinding(LinearLayout root, TextView countText, ImageView thumbnail, TextView albumNameText) {
        this.root = root;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.albumNameText = albumNameText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
