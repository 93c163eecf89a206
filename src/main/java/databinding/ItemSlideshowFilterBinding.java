package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of a filter cell (item_slideshow_filter): the preview, its selection mark and the name. */
public final class ItemSlideshowFilterBinding implements ViewBinding {
    public final RelativeLayout root;
    // The view whose background marks the selected filter.
    public final RelativeLayout selectionFrame;
    public final ImageView preview;
    public final ImageView selectionMark;
    public final TextView title;

    /**
     * root and selectionFrame are both RelativeLayouts, and preview and selectionMark are both
     * ImageViews. Swapping either pair still compiles.
     */
    public ItemSlideshowFilterBinding(RelativeLayout root, RelativeLayout selectionFrame, ImageView preview, ImageView selectionMark, TextView title) {
        this.root = root;
        this.selectionFrame = selectionFrame;
        this.preview = preview;
        this.selectionMark = selectionMark;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
