// Stand-in for Firebase measurement's InitializationParams parcel (not served): the origin and the consent/DMA bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class InitializationParams {
    /** The origin of the initialization. */
    public String origin;
    /** Consent, DMA and ads settings passed at initialization, or null. */
    public Bundle extras;
}
