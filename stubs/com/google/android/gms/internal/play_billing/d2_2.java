// Stand-in for the builder of Play Billing's ApiFailure details log proto (not served).
package com.google.android.gms.internal.play_billing;

public final class d2_2 {
    /** The failure's code, such as 121 (service disconnected) or 122 (binding died). */
    public int code;

    public void e(int code) {
        this.code = code;
    }
}
