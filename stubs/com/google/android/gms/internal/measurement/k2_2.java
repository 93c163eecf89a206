// Stand-in for Firebase measurement's TCF preference listener (not served): TCF changes are not followed.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.events.internal.EventSink;

public final class k2_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventSink sink;

    public k2_2(int kind, EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
