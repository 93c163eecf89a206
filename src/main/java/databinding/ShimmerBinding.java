package databinding;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the category templates screen's included shimmer placeholder. */
public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public ShimmerBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
