// Stand-in for the SDK-level constant that R8 left behind from androidx.core's TraceCompat
// (its class initialisation checks Build.VERSION.SDK_INT): the running SDK level.
package trace;

import android.os.Build;

public final class TraceConfig {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private TraceConfig() {
    }
}
