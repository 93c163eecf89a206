// Stand-in for Play Billing's BillingClientImpl (not served) as the app's copied queryPurchasesAsync (ActivityResultHandler) uses it: its handler, executor, failure result, logging and timed submit. The client itself is app.billing.connection.BillingClientImpl.
package billing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class BillingConnection extends BillingClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The stand-in talks to no service, so its calls run at once on the caller's thread; their
    // results are still posted to the main thread, as Play Billing does.
    private final ExecutorService executor = MoreExecutors.newDirectExecutorService();

    /**
     * Runs {@code task} on {@code executor} and runs {@code onTimeout} if it has not finished
     * after about {@code timeoutMillis}. Returns null when the task could not be submitted.
     */
    public static Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** The main-thread handler that results are posted to. */
    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** The result reported when a call cannot be made in the client's present state. */
    public abstract BillingResult getFailureResult();

    /** Logs a failed call: {@code reason} says why, {@code operation} which call it was. */
    public void logResult(int reason, int operation, BillingResult result) {
        Log.d("BillingClient", "Call " + operation + " failed (" + reason + "): " + result);
    }
}
