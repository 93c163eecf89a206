// Stand-in for Play Billing's BillingClientImpl (not served), with the one-letter member names that its copied BillingServiceConnection uses. It binds no service: startConnection succeeds at once; a product-details query reports each one-time ("inapp") product it asks for, at $4.99; it owns no purchases, so the purchases query is empty, every purchase flow ends with USER_CANCELED and no purchase, and consume or acknowledge answer ITEM_NOT_OWNED. Only a test's call to setTestPurchase gives it a purchase to report. Every callback is posted to the main thread.
package app.billing.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import billing.BillingConnection;
import billing.BillingResults;
import logging.BillingEventLogger;

public class BillingClientImpl extends BillingConnection {
    /** The price every one-time product is reported with. */
    private static final ProductDetails.OneTimePurchaseOfferDetails PRICE =
            new ProductDetails.OneTimePurchaseOfferDetails("$4.99", 4_990_000L, "USD", null);

    /** The purchase a test gave the stand-in; null unless setTestPurchase was called. */
    private static Purchase testPurchase;

    /** The lock over the state. */
    public final Object a = new Object();
    /** The state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;
    /** The billing logger. */
    public BillingServiceCallbacks g = new BillingEventLogger();
    /** The bound billing service; the stand-in binds none, so it stays null. */
    public c_2 h;
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test hook; the app never calls it. While {@code purchase} is set, every purchase flow ends OK
     * with it, the "inapp" purchases query lists it, acknowledging its token marks it acknowledged
     * and consuming its token succeeds and takes it away. Null takes it away. It is static, so a
     * test sets it before the screen builds its client and clears it afterwards.
     */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    private static synchronized Purchase ownedPurchase() {
        return testPurchase;
    }

    private static synchronized boolean owns(String purchaseToken) {
        return testPurchase != null && testPurchase.getPurchaseToken().equals(purchaseToken);
    }

    private static synchronized boolean consumeOwned(String purchaseToken) {
        if (!owns(purchaseToken)) {
            return false;
        }
        testPurchase = null;
        return true;
    }

    private static synchronized boolean acknowledgeOwned(String purchaseToken) {
        if (!owns(purchaseToken)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(testPurchase.getOriginalJson());
            json.put("acknowledged", true);
            testPurchase = new Purchase(json.toString(), testPurchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public boolean isReady() {
        synchronized (a) {
            return b == 2;
        }
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        BillingResult result;
        synchronized (a) {
            if (b == 3) {
                result = BillingResults.clientClosed;
            } else {
                o(2);
                result = BillingResults.ok;
            }
        }
        getHandler().post(() -> listener.onBillingSetupFinished(result));
    }

    @Override
    public void endConnection() {
        synchronized (a) {
            o(3);
            q();
        }
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            getHandler().post(() -> listener.onProductDetailsResponse(getFailureResult(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String id = product.getProductId();
            // Subscription products are left out. Play Billing's query returns details for them
            // too.
            if (ProductType.INAPP.equals(product.getProductType())) {
                found.add(new ProductDetails(id, ProductType.INAPP, id, id, "", context.getPackageName(), PRICE, null));
            }
        }
        getHandler().post(() -> listener.onProductDetailsResponse(BillingResults.ok, found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            getHandler().post(() -> listener.onQueryPurchasesResponse(getFailureResult(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        Purchase owned = ownedPurchase();
        if (owned != null && ProductType.INAPP.equals(params.getProductType())) {
            purchases.add(owned);
        }
        getHandler().post(() -> listener.onQueryPurchasesResponse(BillingResults.ok, purchases));
    }

    /** Returns OK when the flow starts; how it ends goes to the purchases-updated listener. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult failure = getFailureResult();
            reportPurchases(failure, null);
            return failure;
        }
        Purchase owned = ownedPurchase();
        if (owned == null) {
            reportPurchases(BillingResults.userCanceled, null);
        } else {
            reportPurchases(BillingResults.ok, List.of(owned));
        }
        return BillingResults.ok;
    }

    private void reportPurchases(BillingResult result, List<Purchase> purchases) {
        if (purchasesUpdatedListener != null) {
            getHandler().post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
        }
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult result = !isReady() ? getFailureResult()
                : consumeOwned(token) ? BillingResults.ok : BillingResults.itemNotOwned;
        getHandler().post(() -> listener.onConsumeResponse(result, token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // An empty token gets ITEM_NOT_OWNED here. Play Billing answers DEVELOPER_ERROR before
        // looking for the purchase.
        BillingResult result = !isReady() ? getFailureResult()
                : acknowledgeOwned(params.getPurchaseToken()) ? BillingResults.ok : BillingResults.itemNotOwned;
        getHandler().post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public BillingResult getFailureResult() {
        synchronized (a) {
            return b == 0 || b == 3 ? BillingResults.serviceNotReady : BillingResults.internalError;
        }
    }

    /** Sets the state; a closed client stays closed. */
    public void o(int state) {
        synchronized (a) {
            if (b != 3) {
                b = state;
            }
        }
    }

    /** Drops the bound service. */
    public void q() {
        synchronized (a) {
            h = null;
        }
    }

    /** getHandler under its one-letter name. */
    public Handler w() {
        return getHandler();
    }

    /** getExecutor under its one-letter name. */
    public ExecutorService l() {
        return getExecutor();
    }

    /** getFailureResult under its one-letter name. */
    public BillingResult i() {
        return getFailureResult();
    }

    /** logResult under its one-letter name. */
    public void y(int reason, int operation, BillingResult result) {
        logResult(reason, operation, result);
    }

    /** Whether failures are logged as ApiFailure protos; the stand-in logs plain events. */
    public static boolean v(BillingClientImpl client) {
        return false;
    }

    /** submit under its one-letter name. */
    public static Future h(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        return submit(task, timeoutMillis, onTimeout, handler, executor);
    }
}
