// Stand-in for Firebase measurement's consent settings (not served): a status per consent type and the source that set them.
package events;

import android.os.Bundle;

import app.events.internal.EventType;

import java.util.EnumMap;
import java.util.Locale;

public final class ConsentState {
    public final EnumMap<ConsentType, EventType> values;
    /** Where the settings came from; a lower number takes precedence. */
    public final int source;

    public ConsentState(EnumMap<ConsentType, EventType> values, int source) {
        this.values = new EnumMap<>(values);
        this.source = source;
    }

    public ConsentState(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    /** Whether settings from newSource may replace those from oldSource. */
    public static boolean hasPrecedence(int newSource, int oldSource) {
        return newSource <= oldSource;
    }

    /** Reads "ad_storage", "analytics_storage", ... as "granted" or "denied". */
    public static ConsentState fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, EventType> values = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            values.put(type, status(bundle.getString(type.name().toLowerCase(Locale.ROOT))));
        }
        return new ConsentState(values, source);
    }

    static EventType status(String value) {
        if ("granted".equals(value)) {
            return EventType.GRANTED;
        }
        return "denied".equals(value) ? EventType.DENIED : EventType.UNINITIALIZED;
    }

    /** Granted unless explicitly denied. */
    public boolean isGranted(ConsentType type) {
        return values.get(type) != EventType.DENIED;
    }
}
