// Stand-in for Play Billing's ApiFailure details log proto (not served).
package com.google.android.gms.internal.play_billing;

public final class f2_2 {
    private f2_2() {
    }

    public static d2_2 s() {
        return new d2_2();
    }
}
