package com.google.android.gms.internal.measurement;

/**
 * Outlined string helpers and a null check.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String text, int value) {
        // The int is appended as decimal text, e.g. ("id=", 5) gives "id=5".
        return text + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding a, b, c, d and e, for the caller to append the last part. */
    public static StringBuilder newBuilder(String a, int b, String c, int d, String e) {
        // Parts are appended in argument order, e.g. ("x", 1, "/", 2, ":") gives "x1/2:".
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Throws NullPointerException when {@code value} is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
    }
}
