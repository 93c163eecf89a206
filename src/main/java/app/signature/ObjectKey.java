/*
 * Turns any non-null object into a cache key. Equality and hashCode use the wrapped object's own
 * equals and hashCode, while the disk cache digest is fed the bytes of its toString in the Key
 * interface's CHARSET.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/** A key for arbitrary {@link Object Objects}. */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // A null argument fails here, so the other methods can use object without null checks.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
