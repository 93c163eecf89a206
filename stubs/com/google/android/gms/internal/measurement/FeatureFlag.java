// Stand-in for a Firebase measurement feature-flag read (not served): no flag is on.
package com.google.android.gms.internal.measurement;

public final class FeatureFlag {
    private FeatureFlag() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
