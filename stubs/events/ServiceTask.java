// Stand-in for Firebase measurement's "send to the service" task (mode 1: the consent update; not served): with no service it only logs.
package events;

import app.events.internal.ServiceClient;

public final class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int mode;

    public ServiceTask(ServiceClient client, int mode) {
        this.client = client;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (client.service == null) {
            client.log().error.log("Failed to send consent settings to service");
        }
    }
}
