package text;

/** R8-outlined string concatenation. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
