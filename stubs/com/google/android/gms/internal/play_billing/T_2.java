// Stand-in for Play Billing's shaded RegularImmutableList (not served): its empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

import collect.ReadOnlyList;

public final class T_2 {
    public static final ReadOnlyList E = new ReadOnlyList(Collections.emptyList());

    private T_2() {
    }
}
