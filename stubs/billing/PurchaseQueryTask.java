// Stand-in for Play Billing's queryPurchasesAsync task (not served), as the app's copied queryPurchasesAsync (ActivityResultHandler) submits it.
package billing;

import com.android.billingclient.api.QueryPurchasesParams;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

import java.util.concurrent.Callable;

/**
 * Asks the client for the purchases of one product type and hands them to the callback's
 * restorePurchases. Kind 2 is the only kind the copied code submits.
 */
public final class PurchaseQueryTask implements Callable<Object> {
    public final BillingConnection client;
    public final String productType;
    public final GoProPurchaseCallback callback;
    public final int kind;

    public PurchaseQueryTask(BillingConnection client, String productType, GoProPurchaseCallback callback, int kind) {
        this.client = client;
        this.productType = productType;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object call() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, (result, purchases) -> callback.restorePurchases(purchases));
        return null;
    }
}
