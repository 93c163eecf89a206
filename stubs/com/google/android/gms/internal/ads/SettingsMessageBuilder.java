// Stand-in for SettingsMessage's generated protobuf-lite Builder (not served): builds on a copy of the default instance.
package com.google.android.gms.internal.ads;

public class SettingsMessageBuilder {

    public final SettingsMessage defaultInstance;

    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
