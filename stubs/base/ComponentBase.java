// Stand-in for Firebase measurement's component base class (not served): the measurement root it belongs to.
package base;

import app.events.internal.ServiceState;

public abstract class ComponentBase {
    public final ServiceState owner;

    public ComponentBase(ServiceState owner) {
        this.owner = owner;
    }
}
