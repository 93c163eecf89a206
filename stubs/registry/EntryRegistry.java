// Stand-in for PRDownloader's DownloadRequestQueue (not served): the downloads in flight by id, and their sequence numbers.
// The same R8-merged name also stands for Firebase installations' PersistedInstallation (not served): the stored entry.
package registry;

import java.util.Map;

import installations.InstallationEntry;
import installations.RegistrationStatus;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EntryRegistry {
    private static final EntryRegistry INSTANCE = new EntryRegistry();

    public final Map<Integer, Object> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    /**
     * Held in memory only; Firebase persists the entry to a file.
     */
    private InstallationEntry entry = new InstallationEntry(null, RegistrationStatus.ATTEMPT_MIGRATION, null, null, null, null, null);

    public static EntryRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized InstallationEntry readEntry() {
        return entry;
    }

    public synchronized void writeEntry(InstallationEntry entry) {
        this.entry = entry;
    }
}
