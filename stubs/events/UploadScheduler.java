// Stand-in for a Firebase measurement upload component (not served): it does nothing here.
package events;

import app.events.internal.MeasurementService;

public final class UploadScheduler {
    public final MeasurementService service;

    public UploadScheduler(MeasurementService service) {
        this.service = service;
    }
}
