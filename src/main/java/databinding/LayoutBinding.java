package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the creations screen (activity_creation). The screen reads the ad frame and the
 * back button as second and third.
 */
public final class LayoutBinding implements ViewBinding {
    public final LinearLayout root;
    /** Host of the banner ad. */
    public final FrameLayout second;
    /** The back button. */
    public final ImageView third;
    public final RecyclerView recyclerView;
    /** Shown when there are no creations. */
    public final LinearLayout emptyView;
    public final ProgressBar progressBar;

    public LayoutBinding(LinearLayout root, FrameLayout second, ImageView third, RecyclerView recyclerView, LinearLayout emptyView, ProgressBar progressBar) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
