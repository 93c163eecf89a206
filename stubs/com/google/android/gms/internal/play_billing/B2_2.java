// Stand-in for Play Billing's "service disconnected" log event proto (not served).
package com.google.android.gms.internal.play_billing;

public final class B2_2 {
    private B2_2() {
    }

    public static B2_2 o() {
        return new B2_2();
    }
}
