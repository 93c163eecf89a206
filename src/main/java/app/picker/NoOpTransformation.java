package app.picker;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Returns every resource unchanged, so it adds nothing to the cache-key digest.
 */
public final class NoOpTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // no-op transformation: nothing to hash
    }

    // Every instance does the same, so all are equal for Glide's cache keys.
    @Override
    public boolean equals(Object o) {
        return o instanceof NoOpTransformation;
    }

    @Override
    public int hashCode() {
        return NoOpTransformation.class.hashCode();
    }
}
