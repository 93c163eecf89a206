// Stand-in for Firebase measurement's base of components that reach the other components (not served).
package events;

import app.events.internal.InitializableComponent;
import app.events.internal.ServiceState;

public abstract class HostedComponent extends InitializableComponent {
    public final ServiceState host;

    public HostedComponent(ServiceState state) {
        super(state);
        this.host = state;
    }

    public AppMetadata getAppMetadata() {
        return host.getAppMetadata();
    }
}
