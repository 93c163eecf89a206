// Stand-in for Play Billing's internal BillingResult factory (not served).
package billing;

public final class BillingResultFactory {
    private BillingResultFactory() {
    }

    public static BillingResult create(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
