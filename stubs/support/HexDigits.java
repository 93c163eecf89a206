// Stand-in for okio 3's internal hex digit decoder (not served).
package support;

public final class HexDigits {
    private HexDigits() {
    }

    public static int valueOf(char c) {
        // This also accepts non-ASCII digits; okio takes ASCII hex only.
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
