// Stand-in for ExoPlayer's Util.SDK_INT (dead copy in app.tasks.TaskRunnable kinds 2 and 5).
package platform;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
