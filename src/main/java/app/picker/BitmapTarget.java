/*
 * Glide target for template previews decoded as bitmaps: when the bitmap arrives it is set on the
 * holder's preview image, and the holder's shimmer placeholder is stopped and removed from layout.
 */
package app.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.support.ComponentHolder;

public final class BitmapTarget extends CustomTarget<Bitmap> {

    public final TemplateItemHolder holder;

    public BitmapTarget(TemplateItemHolder holder) {
        this.holder = holder;
    }

    /**
     * Does nothing when Glide clears the load, so the last bitmap set on the preview image stays
     * there.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        ImageView imageView = (ImageView) holder.binding.preview;
        imageView.setImageBitmap(resource);

        ComponentHolder binding = holder.binding;
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.shimmer;
        shimmer.stopShimmer();

        ((ShimmerFrameLayout) holder.binding.shimmer).setVisibility(View.GONE);
    }
}
