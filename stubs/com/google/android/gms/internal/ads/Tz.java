// Stand-in for a Mobile Ads internal (not served) read only by the dead ComponentHolder copy
// (kind 4): E is its shared empty instance.
package com.google.android.gms.internal.ads;

public final class Tz {
    public static final Tz E = new Tz();

    private Tz() {
    }
}
