// Stand-in for Play Billing's BillingResult under the scrambled name of the copied billing-override code (task/TaskRunnable); a plain com.android.billingclient.api.BillingResult.
package billing;

public class BillingResult extends com.android.billingclient.api.BillingResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
