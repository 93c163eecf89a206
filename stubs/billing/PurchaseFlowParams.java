// Stand-in for Play Billing's BillingFlowParams (not served) as the app's copied code fills it in, field by field.
package billing;

import java.util.List;

import flow.SubscriptionUpdate;

public final class PurchaseFlowParams {
    /** True when the first product carries a package name. */
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public SubscriptionUpdate updateParams;
    /** The old SKU-based flow's list; empty for product-based flows. */
    public List skuList;
    public boolean vrPurchaseFlow;
    /** The ProductParams of the products on offer. */
    public List productParamsList;
}
