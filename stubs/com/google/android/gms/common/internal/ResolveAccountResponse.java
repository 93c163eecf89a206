// Stand-in for Play services' ResolveAccountResponse (not served): the account accessor binder and its status.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class ResolveAccountResponse {
    /** The IAccountAccessor binder, or null. */
    public IBinder accountAccessor;
    public ConnectionResult connectionResult;
}
