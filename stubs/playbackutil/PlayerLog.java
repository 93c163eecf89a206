// Stand-in for ExoPlayer 2.18.1's util.Log as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): writes to the system log.
package playbackutil;

import android.util.Log;

public final class PlayerLog {
    private PlayerLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
