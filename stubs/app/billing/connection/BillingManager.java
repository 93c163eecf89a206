// Stand-in for Play Billing's BillingClientImpl (not served) under the names the app's copied Go Pro code calls it by; the behaviour is BillingClientImpl's.
package app.billing.connection;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.ActivityResultHandler;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

import java.util.ArrayList;
import java.util.List;

import billing.ProductDetailsQuery;
import billing.ProductParams;
import billing.ProductQuery;
import billing.PurchaseFlowParams;
import retry.RetryPolicy;

public class BillingManager extends BillingClientImpl {

    /**
     * A client whose purchase flows end at {@code listener}'s onPurchasesUpdated. The stand-in
     * takes pending one-time purchases whatever {@code params} say.
     */
    public BillingManager(BillingParams params, Context context, GoProPurchaseCallback listener) {
        super(context, (result, purchases) -> listener.onPurchasesUpdated(result, purchases));
    }

    /** A client without a purchases-updated listener. */
    public BillingManager(BillingParams params, Context context) {
        super(context, null);
    }

    /**
     * startConnection for the Go Pro screen: the result reaches {@code listener}.launchPurchase
     * through the copied BillingServiceConnection, which drops it once the client is closed.
     */
    public void connect(ActivityResultHandler listener) {
        BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                connection.forwardResult(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The copied BillingServiceConnection reconnects on its own.
            }
        });
    }

    /** connect under its one-letter name, which the copied BillingServiceConnection reconnects with. */
    public void g(ActivityResultHandler listener) {
        connect(listener);
    }

    /** endConnection. */
    public void release() {
        endConnection();
    }

    /** queryProductDetailsAsync; the details go to the callback's onProductDetails. */
    public void queryProductDetails(ProductDetailsQuery query, GoProPurchaseCallback callback) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object item : query.productList) {
            ProductQuery product = (ProductQuery) item;
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId).setProductType(product.productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        queryProductDetailsAsync(params, (result, details) -> callback.onProductDetails(details));
    }

    /** launchBillingFlow with the flow parameters as the copied code builds them. */
    public BillingResult launchBillingFlow(Activity activity, PurchaseFlowParams flowParams) {
        List<BillingFlowParams.ProductDetailsParams> products = new ArrayList<>();
        for (Object item : flowParams.productParamsList) {
            ProductParams product = (ProductParams) item;
            products.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails((ProductDetails) product.productInfo).setOfferToken(product.offerToken).build());
        }
        return launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(products).build());
    }

    /** consumeAsync; the result goes to the callback's onPremiumStatusChecked. */
    public void consume(PurchaseRequest request, GoProPurchaseCallback callback) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(request.token).build();
        ResultConsumer onResult = new ResultConsumer(request, callback);
        consumeAsync(params, (result, purchaseToken) -> onResult.accept(result));
    }

    /** acknowledgePurchase. */
    public void acknowledge(PurchaseRequest request, RetryPolicy listener) {
        acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(request.token).build(), listener);
    }
}
