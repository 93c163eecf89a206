// Stand-in for the builder of Play Billing's ApiFailure log proto (not served); the message is a measurement.Z1_2 holder.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.internal.measurement.Z1_2;

public final class Y1_2 {
    /** The message being built. */
    public Object B = new Z1_2((Object) null);

    /** Makes the message writable (a copy-on-write step in the proto library; nothing to do here). */
    public void d() {
    }

    /** Sets the failure's details. */
    public void e(d2_2 details) {
        ((Z1_2) B).C = details;
    }

    public Z1_2 b() {
        return (Z1_2) B;
    }
}
