// Stand-in for Firebase measurement's service connection callbacks (not served): the client it belongs to.
package events;

import app.events.internal.ServiceClient;

public final class ServiceConnectionHandler {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
