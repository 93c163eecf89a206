// Stand-in for Play Billing's base Binder stub (not served): a local binder for one interface descriptor.
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class h_2 extends Binder implements IInterface {
    public h_2(String descriptor, int kind) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
