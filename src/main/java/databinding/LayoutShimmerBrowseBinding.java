package databinding;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the shimmer placeholder (layout_shimmer_browse) that the all-templates and the
 * category templates screens include.
 */
public final class LayoutShimmerBrowseBinding implements ViewBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public LayoutShimmerBrowseBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        // The shimmer layout is itself the root; this binding has no wrapping view.
        return shimmerLayout;
    }
}
