// Stand-in for Firebase measurement's upload-side settings (not served): the first-seen time, in the measurement preferences.
package events;

import app.events.internal.MeasurementService;

public final class UploadState {
    public final MeasurementService service;
    public final LongPreference firstSeenTime;

    public UploadState(MeasurementService service) {
        this.service = service;
        service.expectedComponents++;
        this.firstSeenTime = new LongPreference(
                service.getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0), "first_seen_time", 0L);
    }

    public void register() {
        service.registeredComponents++;
    }
}
