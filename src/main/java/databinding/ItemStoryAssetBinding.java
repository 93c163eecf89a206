package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of an editor asset cell (item_story_asset): the asset image. */
public final class ItemStoryAssetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;

    public ItemStoryAssetBinding(RelativeLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows the return type to RelativeLayout.
        return root;
    }
}
