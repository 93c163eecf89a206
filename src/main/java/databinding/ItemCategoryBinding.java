package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of a category chip (item_category): the category name. */
public final class ItemCategoryBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView nameText;

    /** kind tells which layout the merged binding held; this one binds only the chip. */
    public ItemCategoryBinding(RelativeLayout root, TextView nameText, int kind) {
        // kind is not stored; every instance binds the same two views whatever kind is passed.
        this.root = root;
        this.nameText = nameText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
