// Stand-in for a Mobile Ads internal type (not served) named only by the dead ComponentHolder copy
// (kind 4, the type of yz.B).
package com.google.android.gms.internal.ads;

public class wz {
}
