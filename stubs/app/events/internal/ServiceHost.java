// Stand-in for Firebase measurement's IMeasurementService binder implementation (not served): the service it forwards to.
package app.events.internal;

public final class ServiceHost {
    public final MeasurementService service;

    public ServiceHost(MeasurementService service) {
        this.service = service;
    }
}
