// Stand-in for Firebase measurement's config (not served): flag reads, and manifest settings, of which none are set.
package app.events.internal;

import events.AppInfoProvider;

public class FlagsConfig {
    public String debugApp;
    public AppInfoProvider appInfoProvider;

    public boolean getBoolean(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    /** getBoolean(String, Flag), under the name TaskRunnable calls. */
    public boolean isEnabled(String appId, Flag flag) {
        return getBoolean(appId, flag);
    }

    public int getInt(String appId, Flag flag) {
        Object value = flag.get(null);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** A manifest boolean setting, or null when it is absent. */
    public Boolean getBoolean(String key) {
        return null;
    }

    /**
     * A manifest consent default: GRANTED or DENIED when set, else UNINITIALIZED. dmaSetting marks
     * the ad personalization and ad user data settings; it does not change the answer here.
     */
    public EventType getConsentDefault(String key, boolean dmaSetting) {
        Boolean value = getBoolean(key);
        if (value == null) {
            return EventType.UNINITIALIZED;
        }
        return value ? EventType.GRANTED : EventType.DENIED;
    }

    public boolean isServiceMode() {
        return false;
    }
}
