// Stand-in for one level of Firebase measurement's logger (not served): writes to the platform log under the tag FA.
package events;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object value) {
        log(message + ": " + value);
    }

    public void log(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }
}
