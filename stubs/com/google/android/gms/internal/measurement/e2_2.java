// Stand-in for a Firebase measurement internal (not served): a shared counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class e2_2 {
    public static final AtomicInteger j = new AtomicInteger();

    private e2_2() {
    }
}
