// Stand-in for Play Billing's BillingLogger interface (not served); logging.BillingEventLogger is the one logger.
package app.billing.connection;

public interface BillingServiceCallbacks {
}
