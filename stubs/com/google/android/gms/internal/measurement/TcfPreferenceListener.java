// Stand-in for Firebase measurement's TCF preference listener (not served): TCF changes are not followed.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.events.internal.EventSink;

public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventSink sink;

    public TcfPreferenceListener(int kind, EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
