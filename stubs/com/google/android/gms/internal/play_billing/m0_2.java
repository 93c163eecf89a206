// Stand-in for Play Billing's shaded Guava AbstractFuture (not served): only its state slot is read.
package com.google.android.gms.internal.play_billing;

public abstract class m0_2 extends G0_2 {
    /** The completion state: null while pending, else the value or a failure (e0_2). */
    public volatile Object A;
}
