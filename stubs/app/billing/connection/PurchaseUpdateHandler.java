// Stand-in for a Play Billing listener that takes a lone BillingResult (not served); the copied DispatchConsumer hands it results.
package app.billing.connection;

import com.android.billingclient.api.BillingResult;

public interface PurchaseUpdateHandler {
    void onBillingResult(BillingResult billingResult);
}
