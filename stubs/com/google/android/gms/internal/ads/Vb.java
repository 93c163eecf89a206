// Stand-in for Google Mobile Ads' internal crash reporter (not served): reports go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Vb {
    private static final Vb INSTANCE = new Vb();

    private Vb() {
    }

    public static Vb a(Context context) {
        return INSTANCE;
    }

    public void b(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
