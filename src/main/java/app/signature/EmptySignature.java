package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A key that adds no data to a cache key. */
public final class EmptySignature implements Key {

    /**
     * A single shared instance is enough because the key holds no state.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Writing nothing leaves the digest exactly as the other key parts made it.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
