// Stand-in for the "internal.platform" module of the Firebase measurement script engine (not served).
package com.google.android.gms.internal.measurement;

public class PlatformModule {
}
