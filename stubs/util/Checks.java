// Stand-in for the argument checks of the library copies (Glide's Preconditions: ObjectKey, MediaPipeline) under one scrambled name.
package util;

public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return checkNotNull(value, "Argument must not be null");
    }

    /** Glide's Preconditions.checkNotNull(value, message), message first. */
    public static <T> T notNull(String message, T value) {
        return checkNotNull(value, message);
    }

    private static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
