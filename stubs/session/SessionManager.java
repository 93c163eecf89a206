// Stand-in for Firebase measurement's session manager (not served): where session state is read.
package session;

import app.events.internal.Logger;
import app.events.internal.ServiceState;

import events.PersistedState;

import time.Clock;

public final class SessionManager {
    private final ServiceState state;

    public SessionManager(ServiceState state) {
        this.state = state;
    }

    public PersistedState getPersistedState() {
        return state.persistedState;
    }

    public Logger log() {
        return state.logger;
    }

    public Clock getClock() {
        return state.getClock();
    }
}
