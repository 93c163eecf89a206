package text;

/** R8-outlined string concatenation. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
