// Stand-in for Glide's Key under the name the copied EmptySignature and ObjectKey use, with updateDiskCacheKey named updateDigest: the real interface, forwarding to it.
package cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public interface CacheKey extends Key {

    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
