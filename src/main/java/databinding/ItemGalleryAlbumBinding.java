/*
 * Holds one album row's three views in final fields set once, and getRoot returns the LinearLayout
 * that contains them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of an album row (item_gallery_album): the image count, first image and album name. */
public final class ItemGalleryAlbumBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView countText;
    public final ImageView thumbnail;
    public final TextView albumNameText;

    /**
     * countText and albumNameText are both TextViews, so passing them in the wrong order still
     * compiles.
     */
    public ItemGalleryAlbumBinding(LinearLayout root, TextView countText, ImageView thumbnail, TextView albumNameText) {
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
