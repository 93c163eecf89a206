// Stand-in for the Mobile Ads SDK's overlay host (not served), as OverlayPositionListener moves its view.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface OverlayHost {

    View getView();
}
