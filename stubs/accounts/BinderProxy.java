// Stand-in for Play services' IAccountAccessor proxy (not served): wraps the remote binder; it makes no calls.
package accounts;

import android.os.IBinder;

public final class BinderProxy implements AccountAccessor {
    private final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
