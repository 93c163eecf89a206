// Stand-in for the Play services Preconditions helper (not served) as the copied measurement code in TemplateStore uses it.
package common;

import android.text.TextUtils;

public final class Checks {

    private Checks() {
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
