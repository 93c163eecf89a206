package app.picker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import d1.A_2;

import app.support.ComponentHolder;

/**
 * Listener for template rows. Mode 0 expects a GIF drawable and any other mode a plain Drawable,
 * so each must match what the adapter requested.
 */
public final class ShimmerDrawableListener implements r1.f_2 {

    // 0 handles a GIF drawable, any other value a plain drawable.
    public final int mode;

    public final TemplateItemHolder holder;

    public ShimmerDrawableListener(TemplateItemHolder holder, int index) {
        this.mode = index;
        this.holder = holder;
    }

    @Override
    public final void b(Object drawable) {
        switch (this.mode) {
            case 0:
                m1.c_2 resource = (m1.c_2) drawable;
                ImageView imageView = (ImageView) ((ComponentHolder) holder.binding).preview;
                imageView.setImageDrawable(resource);

                ComponentHolder binding = (ComponentHolder) holder.binding;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.shimmer;
                shimmerLayout.c();
                ((ShimmerFrameLayout) ((ComponentHolder) holder.binding).shimmer).setVisibility(8);
                break;

            default:
                Drawable dr = (Drawable) drawable;
                ((ImageView) ((ComponentHolder) holder.binding).preview).setImageDrawable(dr);

                ComponentHolder b2 = (ComponentHolder) holder.binding;
                ((ShimmerFrameLayout) b2.shimmer).c();
                ((ShimmerFrameLayout) ((ComponentHolder) holder.binding).shimmer).setVisibility(8);
                break;
        }
    }

    /**
     * Load errors are ignored, so the shimmer keeps running and the preview stays empty.
     */
    @Override
    public final void m(A_2 error) {
    }
}
