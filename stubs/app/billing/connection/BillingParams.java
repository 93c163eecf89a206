// Stand-in for Play Billing's PendingPurchasesParams (not served) as the app's copied code fills it in.
package app.billing.connection;

public final class BillingParams {
    public boolean oneTimeProducts;
    public boolean prepaidPlans;
}
