// Stand-in for the Mobile Ads SDK's shaded protobuf Parser (not served), as SettingsMessage keeps one.
package com.google.android.gms.internal.ads;

public interface MessageParser {
}
