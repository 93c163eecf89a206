// Stand-in for androidx.core's ActivityRecreator reflection hooks (package-private, not public API):
// the hooks are only looked up on API 26 and 27; elsewhere they stay null and recreate() is used.
package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreatorHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Never assigned here, so these stay null; androidx looks them up reflectively.
     */
    public static Method requestRelaunchMethod;
    public static Method stopMethodTwoArgs;
    public static Method stopMethodThreeArgs;
    public static Field tokenField;
    public static Field mainThreadField;

    private ActivityRecreatorHelper() {
    }
}
