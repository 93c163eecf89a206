// Stand-in for Firebase measurement's AppMeasurementDynamiteService (not served): the measurement root it serves.
package com.google.android.gms.measurement.internal;

import app.events.internal.ServiceState;

public final class AppMeasurementDynamiteService {
    public ServiceState measurement;
}
