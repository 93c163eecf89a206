// Stand-in for Firebase measurement's config holder and its thread check (not served; the recovered code files it under play_billing).
package com.google.android.gms.internal.play_billing;

import android.os.Looper;

public final class z1_2 {
    /** True on the main thread, where flag caches must not be refreshed. */
    public static boolean c() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
