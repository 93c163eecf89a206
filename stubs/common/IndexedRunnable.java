// Stand-in for Play Billing's setup timeout (not served), as the copied BillingServiceConnection schedules it.
package common;

import app.billing.connection.BillingClientImpl;
import app.billing.connection.BillingServiceConnection;
import billing.BillingResults;

/**
 * Kind 11 (the only kind): the setup took too long, so the client goes back to disconnected, drops
 * the service and reports SERVICE_TIMEOUT.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final BillingServiceConnection connection;

    public IndexedRunnable(int kind, BillingServiceConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        BillingClientImpl client = connection.billingClient;
        synchronized (client.a) {
            client.o(0);
            client.q();
        }
        connection.forwardResult(BillingResults.serviceTimeout);
    }
}
