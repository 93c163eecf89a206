// Stand-in for Play Billing's license-tester billing-override callback (not served): what the override check reports to.
package support;

import android.util.Log;

public final class BillingOverrideCheck {
    public final Object billingManager;
    public final int operation;
    /** A Consumer of the override BillingResult. */
    public final Object overrideConsumer;
    /** A Runnable run when no override is set. */
    public final Object onNoOverride;

    public BillingOverrideCheck(Object billingManager, int operation, Object overrideConsumer, Object onNoOverride) {
        this.billingManager = billingManager;
        this.operation = operation;
        this.overrideConsumer = overrideConsumer;
        this.onNoOverride = onNoOverride;
    }

    /** The check failed: logged, and the operation goes on without an override. */
    public void fail(Throwable error) {
        Log.w("BillingClient", "Billing override check failed.", error);
        ((Runnable) onNoOverride).run();
    }
}
