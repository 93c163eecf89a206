// Stand-in for Play Billing's ConsumeParams (kind 1) and AcknowledgePurchaseParams (kind 0) as the app's copied code builds them: the purchase token.
package app.billing.connection;

public final class PurchaseRequest implements BillingHelper {
    public final int kind;
    public String token;

    public PurchaseRequest(int kind) {
        this.kind = kind;
    }
}
