// Stand-in for Play Billing's setup task (not served), as the copied BillingServiceConnection submits it once the service is bound.
package tasks;

import java.util.concurrent.Callable;

import app.billing.connection.BillingClientImpl;
import app.billing.connection.BillingServiceConnection;
import billing.BillingResults;

/**
 * Kind 1 (the only kind) finishes the setup: the stand-in asks the service nothing, marks the
 * client connected and reports OK on the main thread. A closed client reports nothing.
 */
public final class IndexedCallable implements Callable<Object> {
    public final int kind;
    public final BillingServiceConnection connection;

    public IndexedCallable(int kind, BillingServiceConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public Object call() {
        BillingClientImpl client = connection.billingClient;
        synchronized (client.a) {
            if (client.b == 3) {
                return null;
            }
            client.o(2);
        }
        client.w().post(() -> connection.forwardResult(BillingResults.ok));
        return null;
    }
}
