// Stand-in for a Mobile Ads internal (not served) read only by the dead ComponentHolder copy
// (kind 4): holds a shared wz instance.
package com.google.android.gms.internal.ads;

public final class yz {
    public static final wz B = new wz();

    private yz() {
    }
}
