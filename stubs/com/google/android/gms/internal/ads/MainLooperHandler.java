// Stand-in for Play services' internal main-looper Handler subclass (not served): a plain Handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper, int kind) {
        super(looper);
    }
}
