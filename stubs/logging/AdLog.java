// Stand-in for Google Mobile Ads' internal logger (not served).
package logging;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
