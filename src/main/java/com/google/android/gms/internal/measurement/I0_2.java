package com.google.android.gms.internal.measurement;

/**
 * Outlined string helpers and a null check.
 */
public final class I0_2 {
    private I0_2() {
    }

    public static String m(String text, int value) {
        return text + value;
    }

    public static String o(String first, String second) {
        return first + second;
    }

    public static StringBuilder p(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding a, b, c and d, for the caller to append the last part. */
    public static StringBuilder r(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Throws NullPointerException when {@code value} is null. */
    public static void x(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
