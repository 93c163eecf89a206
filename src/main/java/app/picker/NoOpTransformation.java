package app.picker;

import d1.E_2;

import java.security.MessageDigest;

/**
 * Returns every resource unchanged, so it adds nothing to the cache-key digest.
 */
public final class NoOpTransformation implements b1.p_2 {

    @Override
    public final E_2 a(com.bumptech.glide.h_2 glide, E_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void b(MessageDigest digest) {
        // no-op transformation: nothing to hash
    }
}
