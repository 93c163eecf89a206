/*
 * Keeps the given H2_2 in callback and passes the override-callback descriptor string and 1 to
 * h_2.
 */
package app.billing.connection;

import com.google.android.gms.internal.play_billing.h_2;

public final class OverrideServiceCallbackStub extends h_2 {
    public final H2_2 callback;

    public OverrideServiceCallbackStub(H2_2 h2_2) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 1);
        this.callback = h2_2;
    }
}
