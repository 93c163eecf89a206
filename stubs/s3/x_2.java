// Stand-in for the null check that Glide.with(activity) makes before a load (Glide's
// Preconditions.checkNotNull, inlined here with the message first): a null value throws with it.
package s3;

public final class x_2 {
    private x_2() {
    }

    public static <T> T d(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
