package app.picker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.template.TemplateStore;

import d1.A_2;

/**
 * Image listener for TemplateStore rows. On success it shows the image, then stops and hides the
 * shimmer.
 */
public final class ShimmerImageListener implements r1.f_2 {

    // 0 handles a GIF drawable, any other value a plain drawable.
    public final int mode;

    public final ShimmerBindingHolder holder;

    public ShimmerImageListener(ShimmerBindingHolder holder, int index) {
        this.mode = index;
        this.holder = holder;
    }

    @Override
    public final void b(Object drawable) {
        switch (this.mode) {
            case 0:
                m1.c_2 resource = (m1.c_2) drawable;
                ImageView imageView = (ImageView) holder.binding.second;
                imageView.setImageDrawable(resource);

                TemplateStore binding = holder.binding;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.fourth;
                shimmerLayout.c();
                ((ShimmerFrameLayout) binding.fourth).setVisibility(8);
                break;

            default:
                Drawable dr = (Drawable) drawable;
                ((ImageView) holder.binding.second).setImageDrawable(dr);

                TemplateStore b2 = holder.binding;
                ((ShimmerFrameLayout) b2.fourth).c();
                ((ShimmerFrameLayout) b2.fourth).setVisibility(8);
                break;
        }
    }

    @Override
    public final void m(A_2 error) {
    }
}
