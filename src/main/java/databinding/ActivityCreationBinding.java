/*
 * Keeps the creations screen's views in final fields assigned once by the constructor, and getRoot
 * returns the LinearLayout that contains them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the creations screen (activity_creation). */
public final class ActivityCreationBinding implements ViewBinding {
    public final LinearLayout root;
    /** Host of the banner ad. */
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    /** Shown when there are no creations. */
    public final LinearLayout emptyView;
    /**
     * The list, the empty view and the progress bar are separate fields, so each one's visibility
     * can be switched on its own.
     */
    public final ProgressBar progressBar;

    /**
     * Stores each argument in the field of the same role without null checks.
     */
    public ActivityCreationBinding(LinearLayout root, FrameLayout adContainer, ImageView backButton, RecyclerView recyclerView, LinearLayout emptyView, ProgressBar progressBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
