// Stand-in for FirebaseInstallations (not served) as the dead DispatchRunnable kind 12 uses it.
package installs;

import java.util.UUID;
import java.util.concurrent.Executor;

import appcore.AppHandle;
import installations.InstallationEntry;
import registry.EntryRegistry;

public final class InstallationManager {
    public static final Object generateLock = new Object();

    public final AppHandle app;
    public final EntryRegistry entryRegistry;
    public final Executor backgroundExecutor;
    public String cachedId;

    public InstallationManager(AppHandle app, EntryRegistry entryRegistry, Executor backgroundExecutor) {
        this.app = app;
        this.entryRegistry = entryRegistry;
        this.backgroundExecutor = backgroundExecutor;
    }

    /**
     * Entry id or a UUID; Firebase instead reads a legacy ID or generates a new FID.
     */
    public String readOrCreateId(InstallationEntry entry) {
        return entry.id != null ? entry.id : UUID.randomUUID().toString();
    }

    public void updateCachedId(InstallationEntry entry) {
        cachedId = entry.id;
    }
}
