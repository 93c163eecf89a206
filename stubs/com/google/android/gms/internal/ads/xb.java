// Stand-in for Google Mobile Ads' internal NativeAd implementation (not served), under the
// scrambled name the code uses. The stand-in SDK never creates one.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class xb extends NativeAd {
    @Override
    public void a() {
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public NativeAd.Image e() {
        return null;
    }

    @Override
    public MediaContent f() {
        return null;
    }
}
