// Stand-in for Play Billing's billing-override test-companion callback target (play_billing's H2_2, not served). It lives here because play_billing already has h2_2, and the two names differ only in case.
package app.billing.connection;

public interface H2_2 {
}
