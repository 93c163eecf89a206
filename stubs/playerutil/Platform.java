// Stand-in for ExoPlayer's Util.SDK_INT as BundleDispatcher's copied Format.CREATOR reads it.
package playerutil;

import android.os.Build;

public final class Platform {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
