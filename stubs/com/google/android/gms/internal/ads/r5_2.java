// Stand-in for a Mobile Ads internal (not served) read only by the dead ComponentHolder copy
// (kind 4): a is its shared instance.
package com.google.android.gms.internal.ads;

public final class r5_2 {
    public static final r5_2 a = new r5_2();

    private r5_2() {
    }
}
