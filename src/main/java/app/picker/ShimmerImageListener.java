/*
 * Glide request listener for ShimmerBindingHolder rows: it sets the loaded drawable on the
 * binding's second element and stops and hides the shimmer held in its fourth. The mode chosen at
 * construction decides whether the resource is cast to GifDrawable or to a plain Drawable.
 */
package app.picker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.template.TemplateStore;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ShimmerImageListener<T> implements RequestListener<T> {

    // 0 handles a GIF drawable, any other value a plain drawable.
    public final int mode;

    public final ShimmerBindingHolder holder;

    public ShimmerImageListener(ShimmerBindingHolder holder, int index) {
        this.mode = index;
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(T drawable, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                // With mode 0 on a request not built with asGif(), this cast throws
                // ClassCastException.
                GifDrawable resource = (GifDrawable) drawable;
                ImageView imageView = (ImageView) holder.binding.second;
                imageView.setImageDrawable(resource);

                TemplateStore binding = holder.binding;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.fourth;
                shimmerLayout.stopShimmer();
                ((ShimmerFrameLayout) binding.fourth).setVisibility(View.GONE);
                break;

            default:
                Drawable dr = (Drawable) drawable;
                ((ImageView) holder.binding.second).setImageDrawable(dr);

                TemplateStore b2 = holder.binding;
                ((ShimmerFrameLayout) b2.fourth).stopShimmer();
                ((ShimmerFrameLayout) b2.fourth).setVisibility(View.GONE);
                break;
        }
        // false lets Glide also hand the resource to the target as usual.
        return false;
    }

    /**
     * Failures are not handled here: returning false leaves them to Glide's target, and the
     * shimmer keeps running.
     */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }
}
