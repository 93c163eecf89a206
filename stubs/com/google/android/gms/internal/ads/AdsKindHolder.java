// Stand-in for a Mobile Ads internal (not served) built only by the dead ComponentHolder copy
// (kind 4): a merged holder that keeps its kind number.
package com.google.android.gms.internal.ads;

public final class AdsKindHolder {
    public final int kind;

    public AdsKindHolder(int kind) {
        this.kind = kind;
    }
}
