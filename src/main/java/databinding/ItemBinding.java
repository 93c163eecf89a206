package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of a filter cell (layout 0x7f0d0055): the preview, its selection mark and the name. */
public final class ItemBinding implements ViewBinding {
    public final RelativeLayout root;
    // The view whose background marks the selected filter.
    public final View selectionFrame;
    public final ImageView preview;
    public final ImageView selectionMark;
    public final TextView title;

    public ItemBinding(RelativeLayout root, View selectionFrame, ImageView preview, ImageView selectionMark, TextView title) {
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
