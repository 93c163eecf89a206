// Stand-in for a Mobile Ads SDK value type (not served) that TypedValue holds: only stored.
package com.google.android.gms.internal.ads;

public class Payload {
}
