// Stand-in for Firebase measurement's string preference (not served; the recovered code files it as com.bumptech.glide.m_2, not a Glide class).
package com.bumptech.glide;

import android.content.SharedPreferences;

public final class m_2 {
    private final SharedPreferences preferences;
    private final String key;

    public m_2(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String k() {
        return preferences.getString(key, null);
    }

    public void l(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
