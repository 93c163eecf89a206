// Stand-in for UMP's internal consent requester (not served): its executor runs requests on the
// main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
