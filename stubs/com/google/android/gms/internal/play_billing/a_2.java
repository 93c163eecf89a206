// Stand-in for Play Billing's IInAppBillingService proxy (not served): holds the remote binder.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

import app.billing.connection.c_2;

public final class a_2 implements c_2 {
    private final IBinder remote;
    public final String descriptor;

    public a_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
