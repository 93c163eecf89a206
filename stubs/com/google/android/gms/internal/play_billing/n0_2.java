// Stand-in for Play Billing's internal logger (not served): writes to android.util.Log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n0_2 {
    /** The number of processors, which Play Billing sizes its thread pool by. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    private n0_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
