// Stand-in for a Mobile Ads internal (not served) read only by the dead ComponentHolder copy
// (kind 4): EMPTY is its shared empty instance.
package com.google.android.gms.internal.ads;

public final class AdsEmptyEntry {
    public static final AdsEmptyEntry EMPTY = new AdsEmptyEntry();

    private AdsEmptyEntry() {
    }
}
