// Stand-in for Firebase measurement's app metadata component (not served): package name and app IDs; no Google app ID is configured.
package events;

import app.events.internal.InitializableComponent;
import app.events.internal.ServiceState;

public class AppMetadata extends InitializableComponent {
    public final ServiceState host;
    public long lastUpdate;
    public String sessionKey;
    public long dynamiteVersion;
    public String adMobAppId;
    private String gmpAppId;

    public AppMetadata(ServiceState state) {
        super(state);
        this.host = state;
    }

    /** True: the root marks this component initialized itself, after the other components. */
    @Override
    public boolean onInitialize() {
        return true;
    }

    public String getPackageName() {
        return host.context.getPackageName();
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    /** checkInitialized, under the name TaskRunnable calls. */
    public void checkRegistered() {
        checkInitialized();
    }

    public void reset() {
        lastUpdate = 0L;
    }
}
