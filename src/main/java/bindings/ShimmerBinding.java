package bindings;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the all-templates screen's included shimmer placeholder. */
public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return shimmerLayout;
    }
}
