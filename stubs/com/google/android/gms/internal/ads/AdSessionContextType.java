// Stand-in for the IAB Open Measurement SDK's AdSessionContextType, shaded into the Mobile Ads SDK
// (not served), named only by the dead ComponentHolder copy (kind 7, an OM AdSessionContext).
package com.google.android.gms.internal.ads;

public class AdSessionContextType {
}
