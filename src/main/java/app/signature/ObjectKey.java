package app.signature;

import cache.CacheKey;

import java.security.MessageDigest;

import util.Checks;

/** A key for arbitrary {@link Object Objects}. */
public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        Checks.notNull("Argument must not be null", object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest uses toString() while equality uses equals(), so objects that are equal
        // should also print the same text.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Equality and hash both defer to the wrapped object, so two keys match exactly when
            // their objects do.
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
