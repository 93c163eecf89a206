// Stand-in for a Firebase measurement internal (not served): a shared counter, raised by the dead
// EmojiInitRunnable copy (its modes other than 0 and 1).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private SharedCounter() {
    }
}
