// Stand-in for Play Billing's "binding died" log event proto (not served).
package com.google.android.gms.internal.play_billing;

public final class h2_2 {
    private h2_2() {
    }

    public static h2_2 o() {
        return new h2_2();
    }
}
