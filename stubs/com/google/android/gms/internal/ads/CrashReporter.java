// Stand-in for Google Mobile Ads' internal crash reporter (not served): reports go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
