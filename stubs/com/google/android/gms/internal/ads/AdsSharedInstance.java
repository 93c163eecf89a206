// Stand-in for a Mobile Ads internal (not served) read only by the dead ComponentHolder copy
// (kind 4): INSTANCE is its shared instance.
package com.google.android.gms.internal.ads;

public final class AdsSharedInstance {
    public static final AdsSharedInstance INSTANCE = new AdsSharedInstance();

    private AdsSharedInstance() {
    }
}
