// Stand-in for appcompat's AppCompatTextViewAutoSizeHelper.invokeAndReturnWithDefault (private):
// calls a no-argument TextView method by reflection, or returns the default when that fails.
package app.support;

import android.widget.TextView;

import java.lang.reflect.Method;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeMethod(Object target, T defaultValue, String methodName) {
        try {
            // Looked up on every call, unlike appcompat's cached lookup.
            Method method = TextView.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return (T) method.invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
