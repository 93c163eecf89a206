// Stand-in for Firebase measurement's local event store (not served): it holds nothing.
package events;

import app.events.internal.InitializableComponent;
import app.events.internal.ServiceState;

public class LocalStore extends InitializableComponent {
    public LocalStore(ServiceState state) {
        super(state);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public void clearData() {
    }
}
