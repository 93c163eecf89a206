// Stand-in for Firebase measurement's DMA consent settings (not served): statuses, source and their stored form.
package events;

import android.os.Bundle;

import app.events.internal.EventType;

import java.util.EnumMap;
import java.util.Map;

public final class DmaConsent {
    public final EnumMap<ConsentType, EventType> values;
    public final int source;
    public final Boolean isDmaRegion;
    public final String cpsDisplay;
    /** The stored form, "source;TYPE=STATUS;...", read back by parse. */
    public final String serialized;

    public DmaConsent(EnumMap<ConsentType, EventType> values, int source, Boolean isDmaRegion, String cpsDisplay) {
        this.values = new EnumMap<>(values);
        this.source = source;
        this.isDmaRegion = isDmaRegion;
        this.cpsDisplay = cpsDisplay;
        StringBuilder text = new StringBuilder().append(source);
        for (Map.Entry<ConsentType, EventType> entry : this.values.entrySet()) {
            text.append(';').append(entry.getKey().name()).append('=').append(entry.getValue().name());
        }
        this.serialized = text.toString();
    }

    public DmaConsent(int source, Boolean adUserData, Boolean isDmaRegion, String cpsDisplay) {
        this(adUserDataMap(adUserData), source, isDmaRegion, cpsDisplay);
    }

    private static EnumMap<ConsentType, EventType> adUserDataMap(Boolean adUserData) {
        EnumMap<ConsentType, EventType> values = new EnumMap<>(ConsentType.class);
        if (adUserData != null) {
            values.put(ConsentType.AD_USER_DATA, adUserData ? EventType.GRANTED : EventType.DENIED);
        }
        return values;
    }

    /** Reads the stored form; null gives empty settings with the lowest precedence (source 100). */
    public static DmaConsent parse(String stored) {
        if (stored == null || stored.isEmpty()) {
            return new DmaConsent(100, null, null, null);
        }
        String[] parts = stored.split(";");
        EnumMap<ConsentType, EventType> values = new EnumMap<>(ConsentType.class);
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].split("=", 2);
            if (pair.length == 2) {
                values.put(ConsentType.valueOf(pair[0]), EventType.valueOf(pair[1]));
            }
        }
        return new DmaConsent(values, Integer.parseInt(parts[0]), null, null);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, EventType> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, ConsentState.status(bundle.getString("ad_user_data")));
        return new DmaConsent(values, source, null, null);
    }

    /** "ad_personalization" as true (granted), false (denied) or null (unset). */
    public static Boolean adPersonalizationFromBundle(Bundle bundle) {
        EventType status = ConsentState.status(bundle.getString("ad_personalization"));
        return status == EventType.UNINITIALIZED ? null : status == EventType.GRANTED;
    }

    @Override
    public String toString() {
        return serialized;
    }
}
