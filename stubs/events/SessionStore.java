// Stand-in for a Firebase measurement upload component (not served): it only counts itself in the service's component totals.
package events;

import app.events.internal.MeasurementService;

public final class SessionStore {
    public final MeasurementService service;

    public SessionStore(MeasurementService service) {
        this.service = service;
        service.expectedComponents++;
    }

    public void register() {
        service.registeredComponents++;
    }
}
