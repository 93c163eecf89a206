package support;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import databinding.LayoutShimmerBrowseBinding;

/** View binding of the category templates screen (activity_template). */
public final class ActivityTemplateBinding implements ViewBinding {
    public final LinearLayout root;
    /** Host of the banner ad. */
    public final RelativeLayout adContainer;
    public final ImageView backButton;
    /** The category name. */
    public final TextView titleView;
    public final LayoutShimmerBrowseBinding shimmerBinding;
    /** Opens the sort menu. */
    public final ImageView actionButton;
    /** The template grid. */
    public final RecyclerView listView;
    public final int kind;

    public ActivityTemplateBinding(LinearLayout root, RelativeLayout adContainer, ImageView backButton, TextView titleView, LayoutShimmerBrowseBinding shimmerBinding, ImageView actionButton, RecyclerView listView, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.titleView = titleView;
        this.shimmerBinding = shimmerBinding;
        this.actionButton = actionButton;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
