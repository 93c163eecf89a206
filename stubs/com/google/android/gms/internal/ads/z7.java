// Stand-in for a Mobile Ads internal configuration type (not served) named only by the dead
// ComponentHolder copy (kind 7, the web view holder).
package com.google.android.gms.internal.ads;

public class z7 {
}
