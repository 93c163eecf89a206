// Stand-in for a Firebase measurement upload component (not served): it does nothing here.
package events;

import app.events.internal.MeasurementService;

public final class NetworkChecker {
    public final MeasurementService service;

    public NetworkChecker(MeasurementService service) {
        this.service = service;
    }
}
