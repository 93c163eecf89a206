// Stand-in for Play Billing's internal table of fixed results (not served).
package billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingResults {
    public static final BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult serviceNotReady = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED,
            "Service not connected. Please start a connection before using this service.");
    public static final BillingResult serviceTimeout = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT,
            "Timeout communicating with service.");
    public static final BillingResult internalError = new BillingResult(BillingResponseCode.ERROR,
            "An internal error occurred.");
    public static final BillingResult invalidProductType = new BillingResult(BillingResponseCode.DEVELOPER_ERROR,
            "Invalid product type.");
    public static final BillingResult userCanceled = new BillingResult(BillingResponseCode.USER_CANCELED,
            "User canceled the purchase flow.");
    public static final BillingResult itemNotOwned = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED,
            "Item is not owned by the user.");
    public static final BillingResult clientClosed = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED,
            "Client was already closed and can't be reused. Please create another instance.");

    private BillingResults() {
    }
}
