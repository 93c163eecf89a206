// Stand-in for the Mobile Ads SDK's shaded dagger instance source (not served): the value a delegate gives.
package com.google.android.gms.internal.ads;

public interface InstanceSource {

    Object get();
}
