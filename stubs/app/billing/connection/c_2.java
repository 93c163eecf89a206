// Stand-in for Play Billing's IInAppBillingService interface (play_billing's c_2, not served); the stand-in client binds no service. It lives here because play_billing already has C_2, and the two names differ only in case.
package app.billing.connection;

import android.os.IInterface;

public interface c_2 extends IInterface {
}
