// Stand-in for Play Billing's billing logger (not served): writes the events to android.util.Log.
package logging;

import android.util.Log;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.play_billing.B2_2;
import com.google.android.gms.internal.play_billing.h2_2;

import app.billing.connection.BillingServiceCallbacks;

public final class BillingEventLogger implements BillingServiceCallbacks {

    public void logFailureEvent(Z1_2 failure) {
        Log.d("BillingClient", "Billing failure: operation " + failure.B + ", details " + failure.C);
    }

    public void logBindingDiedEvent(h2_2 event) {
        Log.d("BillingClient", "Billing service binding died.");
    }

    public void logDisconnectEvent(B2_2 event) {
        Log.d("BillingClient", "Billing service disconnected.");
    }
}
