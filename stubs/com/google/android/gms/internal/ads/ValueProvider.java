// Stand-in for the Mobile Ads SDK's shaded dagger Provider (not served), as LazyValueHolder implements it.
package com.google.android.gms.internal.ads;

public interface ValueProvider {

    Object getValue();
}
