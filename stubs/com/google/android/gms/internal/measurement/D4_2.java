// Stand-in for a Firebase measurement feature-flag read (not served): no flag is on.
package com.google.android.gms.internal.measurement;

public final class D4_2 {
    private D4_2() {
    }

    public static boolean a() {
        return false;
    }
}
