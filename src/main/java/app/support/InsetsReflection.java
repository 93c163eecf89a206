/*
 * Exposes Drawable.getOpticalInsets and the four public fields of android.graphics.Insets as
 * static reflection handles. The lookup is all or nothing: either every handle is set and
 * reflectionAvailable is true, or every handle is null and the flag is false, so callers check the
 * flag before invoking the method or reading a field.
 */
package app.support;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflection handles for `Drawable.getOpticalInsets()`, resolved once in the static initializer. */
public abstract class InsetsReflection {
    public static boolean reflectionAvailable;
    public static Method getOpticalInsetsMethod;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;

    static {
        Method method;
        Field left;
        Field top;
        Field right;
        Field bottom;
        boolean resolved = true;
        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets");
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException unused) {
            method = null;
            left = null;
            top = null;
            right = null;
            bottom = null;
            resolved = false;
        }
        if (resolved) {
            getOpticalInsetsMethod = method;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
            reflectionAvailable = true;
        } else {
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            reflectionAvailable = false;
        }
    }
}
