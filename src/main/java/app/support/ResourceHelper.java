/*
 * Serves two separate jobs chosen by the mode given at construction. The context constructor binds
 * the Wi-Fi or power system service, after which releaseLock and setLockHeld release or acquire
 * the lock held in lockOrCache, gated by enabled. With mode 1, the int constructor instead sets up
 * two SparseIntArray caches, of index % length values and of wrap counts, switched on by enabled
 * and active.
 */
package app.support;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.SparseIntArray;

public final class ResourceHelper {
    public final int mode;
    public Object manager;
    public Object lockOrCache;
    public boolean enabled;
    public boolean active;

    // WiFi/WAKE lock constructor
    public ResourceHelper(Context context, int kind) {
        // Kind 3 binds the Wi-Fi service; any other kind binds the power service, looked up
        // through the application context.
        this.mode = kind;
        if (kind == 3) {
            this.manager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        } else {
            this.manager = (PowerManager) context.getApplicationContext().getSystemService("power");
        }
    }

    // Lookup-cache constructor
    public ResourceHelper(int flags) {
        this.mode = flags;
        // Only mode 1 creates the caches; both start switched off, so every lookup recomputes
        // until a flag is turned on.
        if (flags != 1) return;
        this.manager = new SparseIntArray();
        this.lockOrCache = new SparseIntArray();
        this.active = false;
        this.enabled = false;
    }

    // Wrap-count getter
    public final int getCachedRemainder(int index, int bodyOffset) {
        if (!active) {
            return countWraps(index, bodyOffset);
        }
        // -1 marks a miss, which cannot clash with a stored value since wrap counts never go below
        // 0.
        int cached = ((SparseIntArray) lockOrCache).get(index, -1);
        if (cached == -1) {
            cached = countWraps(index, bodyOffset);
            ((SparseIntArray) lockOrCache).put(index, cached);
        }
        return cached;
    }

    // Section offset getter
    public final int getCachedCount(int index, int bodyOffset) {
        if (!enabled) {
            // Example: index 7 with length 3 gives 1; a length of 0 throws ArithmeticException.
            return index % bodyOffset;
        }
        int cached = ((SparseIntArray) manager).get(index, -1);
        if (cached == -1) {
            cached = index % bodyOffset;
            ((SparseIntArray) manager).put(index, cached);
        }
        return cached;
    }

    /**
     * Counts how many times a position counter wraps at sectionLen while stepping up to
     * newPosition; started from zero with a positive sectionLen this equals newPosition /
     * sectionLen. Example: newPosition 5, sectionLen 2 steps the offset 1, 0, 1, 0, 1, wraps twice
     * and returns 2.
     */
    public final int countWraps(int newPosition, int sectionLen) {
        int wrapCount = 0;
        int sectionOffset = 0;
        int bodyOffset = 0;
        if (active) {
            // Resume from the closest cached position before newPosition
            SparseIntArray storage = (SparseIntArray) lockOrCache;
            int lo = 0, hi = storage.size() - 1;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                int midKey = storage.keyAt(mid);
                if (midKey < newPosition) lo = mid + 1;
                else hi = mid - 1;
            }
            int insPt = lo - 1;
            int prevKey = (insPt < 0 || insPt >= storage.size()) ? -1 : storage.keyAt(insPt);
            // Resumes at the largest cached position below newPosition, taking its stored count,
            // the next position, and its remainder plus one, wrapped if that reaches sectionLen.
            // With key 3 cached as 1 and sectionLen 2, counting to 6 resumes at 4 with count 2 and
            // returns 3.
            if (prevKey != -1) {
                wrapCount = ((SparseIntArray) lockOrCache).get(prevKey);
                sectionOffset = prevKey + 1;
                bodyOffset = getCachedCount(prevKey, sectionLen) + 1;
                if (bodyOffset == sectionLen) {
                    wrapCount++;
                    bodyOffset = 0;
                }
            }
        }
        while (sectionOffset < newPosition) {
            if (++bodyOffset == sectionLen) {
                wrapCount++;
                bodyOffset = 0;
            } else if (bodyOffset > sectionLen) {
                wrapCount++;
                bodyOffset = 1;
            }
            sectionOffset++;
        }
        // For a positive sectionLen the loop always leaves bodyOffset below it, so this step adds
        // one only when sectionLen is 0 or less.
        if (bodyOffset + 1 > sectionLen) wrapCount++;
        return wrapCount;
    }

    /**
     * Empties only the remainder cache; cached wrap counts are kept.
     */
    public final void clearRemainderCache() {
        ((SparseIntArray) this.manager).clear();
    }

    /**
     * Clears enabled before releasing, so a later setLockHeld(true) releases instead of acquiring
     * until enabled is set again.
     */
    public final void releaseLock() {
        switch (mode) {
            case 2:
                this.enabled = false;
                PowerManager.WakeLock wl = (PowerManager.WakeLock) this.lockOrCache;
                if (wl != null) wl.release();
                break;
            default:
                this.enabled = false;
                WifiManager.WifiLock wfl = (WifiManager.WifiLock) this.lockOrCache;
                if (wfl != null) wfl.release();
        }
    }

    /**
     * Records the requested state in active, then acquires the lock only when enabled is set and
     * held is true; every other combination releases it.
     */
    public final void setLockHeld(boolean held) {
        switch (mode) {
            case 2:
                this.active = held;
                PowerManager.WakeLock pwl = (PowerManager.WakeLock) this.lockOrCache;
                if (pwl != null) {
                    if (!enabled || !held) pwl.release();
                    else pwl.acquire();
                }
                break;
            default:
                this.active = held;
                WifiManager.WifiLock wifiL = (WifiManager.WifiLock) this.lockOrCache;
                if (wifiL != null) {
                    if (!enabled || !held) wifiL.release();
                    else wifiL.acquire();
                }
        }
    }
}
