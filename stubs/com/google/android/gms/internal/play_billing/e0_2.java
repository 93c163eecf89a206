// Stand-in for Play Billing's shaded Guava AbstractFuture.Failure (not served): the recorded cause.
package com.google.android.gms.internal.play_billing;

public final class e0_2 {
    public final Throwable a;

    public e0_2(Throwable cause) {
        this.a = cause;
    }
}
