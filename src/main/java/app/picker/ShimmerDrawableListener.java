/*
 * Glide request listener for template preview loads: it copies the loaded drawable into the
 * holder's preview image, then stops and hides the holder's shimmer placeholder. The mode chosen
 * at construction decides whether the resource is cast to GifDrawable or to a plain Drawable.
 * MixedTemplateAdapter passes 0 for GIF loads and 1 for WebP and other loads.
 */
package app.picker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.support.ComponentHolder;

public final class ShimmerDrawableListener<T> implements RequestListener<T> {

    // 0 handles a GIF drawable, any other value a plain drawable.
    public final int mode;

    public final TemplateItemHolder holder;

    public ShimmerDrawableListener(TemplateItemHolder holder, int index) {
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
                ImageView imageView = (ImageView) holder.binding.preview;
                imageView.setImageDrawable(resource);

                ComponentHolder binding = holder.binding;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.shimmer;
                shimmerLayout.stopShimmer();
                ((ShimmerFrameLayout) holder.binding.shimmer).setVisibility(View.GONE);
                break;

            default:
                Drawable dr = (Drawable) drawable;
                ((ImageView) holder.binding.preview).setImageDrawable(dr);

                ComponentHolder b2 = holder.binding;
                ((ShimmerFrameLayout) b2.shimmer).stopShimmer();
                ((ShimmerFrameLayout) holder.binding.shimmer).setVisibility(View.GONE);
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
