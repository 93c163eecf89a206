package retry;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * The Go Pro screen's acknowledge-purchase listener (a merged lambda class; 25 is its only kind).
 * It only logs the result: the purchase was marked premium when it was handled.
 */
public final class RetryPolicy implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    /**
     * This only logs under the GoProActivity tag. Nothing is retried and no purchase is changed
     * here.
     */
    public static void handleResult(BillingResult billingResult) {
        Log.d("GoProActivity", "Acknowledge purchase: " + billingResult);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        handleResult(billingResult);
    }
}
