// Stand-in for ExoPlayer's util.Log as the copied AdaptiveTrackSelection.Factory (MediaPipeline) names it.
package util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
