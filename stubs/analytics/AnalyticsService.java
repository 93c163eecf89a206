// Stand-in for the Firebase measurement service (not served) as the copied persisted-bundle store (TemplateStore kind 16) uses it: its config flags, preferences and error log.
package analytics;

import android.content.SharedPreferences;

import app.events.internal.Flag;

public class AnalyticsService {

    public final SharedPreferences preferences;

    public AnalyticsService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Config getConfig() {
        return new Config();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Logger getLogger() {
        return new Logger();
    }

    /** Measurement config: every flag reads its default value. */
    public static class Config {

        public boolean isEnabled(String scope, Flag flag) {
            return Boolean.TRUE.equals(flag.defaultValue);
        }
    }

    /** Measurement log: the error channel. */
    public static class Logger {

        public final Channel error = new Channel();
    }

    /** One log level; messages go nowhere. */
    public static class Channel {

        public void log(String message) {
        }

        public void log(String message, Object value) {
        }
    }
}
