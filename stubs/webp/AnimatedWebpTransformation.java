// Stand-in for the WebP integration's WebpDrawableTransformation (webpdecoder, not served): it wraps
// a bitmap transformation for animated WebP frames; with no WebP decoder registered no such frames
// exist, so a resource passes through unchanged and the cache key is the wrapped transformation's.
package webp;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class AnimatedWebpTransformation implements Transformation<AnimatedWebpDrawable> {
    private final Transformation<Bitmap> wrapped;

    public AnimatedWebpTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource<AnimatedWebpDrawable> transform(Context context, Resource<AnimatedWebpDrawable> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimatedWebpTransformation && wrapped.equals(((AnimatedWebpTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
