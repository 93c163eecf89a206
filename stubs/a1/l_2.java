// Stand-in for the WebP integration's WebpDrawableTransformation (webpdecoder, not served): it wraps
// a bitmap transformation for animated WebP frames; with no WebP decoder registered no such frames
// exist, so a resource passes through unchanged and the cache key is the wrapped transformation's.
package a1;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class l_2 implements Transformation<j_2> {
    private final Transformation<Bitmap> wrapped;

    public l_2(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource<j_2> transform(Context context, Resource<j_2> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l_2 && wrapped.equals(((l_2) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
