// Stand-in for the null check that Glide.with(activity) makes before a load (Glide's
// Preconditions.checkNotNull, inlined here with the message first): a null value throws with it.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
