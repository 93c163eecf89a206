// Stand-in for Play Billing's queryPurchasesAsync timeout (not served): reports no purchases after a timeout.
package runnables;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;
import com.google.android.gms.internal.play_billing.T_2;

import billing.BillingConnection;
import billing.BillingResults;

/** Kind 14 is the only kind the copied code creates: the purchases query timed out. */
public final class TimeoutRunnable implements Runnable {
    public final BillingConnection client;
    public final GoProPurchaseCallback callback;
    public final int kind;

    public TimeoutRunnable(BillingConnection client, GoProPurchaseCallback callback, int kind) {
        this.client = client;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.logResult(24, 9, BillingResults.serviceTimeout);
        callback.restorePurchases(T_2.E);
    }
}
