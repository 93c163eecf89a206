// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served); one-time purchases leave it empty.
package flow;

public final class SubscriptionUpdate {
    public String oldPurchaseToken;
    public int replacementMode;
    public String originalTransactionId;
}
