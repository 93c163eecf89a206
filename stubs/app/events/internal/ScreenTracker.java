// Stand-in for Firebase measurement's screen tracker (not served): the pending screen and where screen events would go.
package app.events.internal;

import android.os.Bundle;

import events.MeasurementUtils;

public class ScreenTracker {
    public final ServiceState state;
    public ScreenInfo pendingScreen;
    public ScreenInfo currentScreen;

    public ScreenTracker(ServiceState state) {
        this.state = state;
    }

    public void recordScreen(ScreenInfo screen, boolean force, long time) {
        currentScreen = screen;
    }

    public ServiceClient client() {
        return state.getServiceClient();
    }

    public MeasurementUtils getUtils() {
        return state.utils;
    }

    public void onScreenChange(ScreenInfo previous, ScreenInfo next, long time, boolean report, Bundle params) {
        currentScreen = next;
    }
}
