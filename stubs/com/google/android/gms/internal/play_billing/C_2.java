// Stand-in for Play Billing's shaded ImmutableList.copyOf (not served).
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

import collect.ReadOnlyList;

public final class C_2 {
    private C_2() {
    }

    /** A read-only copy of {@code items}. */
    public static ReadOnlyList p(Collection<?> items) {
        return new ReadOnlyList(items);
    }
}
