// Stand-in for Play Billing's shaded Guava AbstractFuture.Trusted marker (not served).
package com.google.android.gms.internal.play_billing;

public interface i0_2 {
}
