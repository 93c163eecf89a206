// Stand-in for Play Billing's ConsumeParams under the name its copied consume callback (ResultConsumer) holds it by; PurchaseRequest is one.
package app.billing.connection;

public interface BillingHelper {
}
