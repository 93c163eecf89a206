// Stand-in for Play Billing's shaded Guava InternalFutureFailureAccess (not served).
package com.google.android.gms.internal.play_billing;

public abstract class G0_2 {
}
