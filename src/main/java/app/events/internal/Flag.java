/*
 * Resolves a named setting's value, trying in turn a value from the caller, the default when no
 * measurement config source is set, and the cached value when z1_2.c() returns true. Otherwise it
 * refreshes the cache of every flag in ConfigFlags.flags from each flag's fallback, then reads its
 * own fallback directly. The static LOCK is shared by all flags and guards the cache reads and
 * writes.
 */
package app.events.internal;

import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.gms.internal.play_billing.z1_2;


public final class Flag {

    public static final Object LOCK = new Object();
    public final Object lock = new Object();
    public final String name;
    public final Object defaultValue;
    public final ValueSource fallback;
    /**
     * Null means nothing is cached, and get then returns defaultValue.
     */
    public volatile Object cachedValue = null;

    public Flag(String name, Object defaultValue, ValueSource fallback) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallback = fallback;
    }

    public Object get(Object clientValue) {
        // Only acquires and releases the lock.
        synchronized (lock) {
        }

        // If the client provides a value, resolve it immediately.
        if (clientValue != null) {
            return clientValue;
        }

        if (MiscHelpers.measurementConfigSource == null) {
            return defaultValue;
        }

        // Not on a worker thread: use the cached value, if any.
        synchronized (Flag.LOCK) {
            // On this path the fallback is never called, so the result comes only from the cache
            // or the default.
            if (z1_2.c()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }

        try {
            // Refresh the cached value of every flag.
            for (Flag flag : ConfigFlags.flags) {
                if (z1_2.c()) {
                    // This throw is not caught by the SecurityException handler below, so it
                    // reaches the caller of get.
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object fallbackValue = null;
                // An IllegalStateException leaves null cached for that flag, while a
                // SecurityException exits the whole loop and later flags keep their old cached
                // values.
                try {
                    ValueSource source = flag.fallback;
                    if (source != null) {
                        fallbackValue = source.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (Flag.LOCK) {
                    // A flag with no fallback gets null cached, which later reads turn into its
                    // default.
                    flag.cachedValue = fallbackValue;
                }
            }
        } catch (SecurityException ignored) {
        }

        // Without a source, use the default value.
        if (fallback == null) {
            return defaultValue;
        }

        try {
            // The fallback is queried again here rather than the freshly cached value being read.
            return fallback.get();
        } catch (SecurityException | IllegalStateException ignored) {
            return defaultValue;
        }
    }
}
