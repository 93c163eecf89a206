// Stand-in for Play Billing's IInAppBillingService.Stub (not served): only its static field is read.
package com.google.android.gms.internal.play_billing;

public final class b_2 {
    public static int B;

    private b_2() {
    }
}
