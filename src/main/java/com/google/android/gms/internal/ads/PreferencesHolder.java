package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/**
 * The app's default preferences ("<package>_preferences"), set by BrinoLiaApp.onCreate and read
 * through AppPreferences.preferences().
 */
public final class PreferencesHolder {
    /**
     * Null until set, so every AppPreferences read or write throws NullPointerException before
     * then.
     */
    public static SharedPreferences preferences;

    private PreferencesHolder() {
    }
}
