/*
 * A Consumer whose kind, fixed at construction, picks one of three actions on an incoming
 * BillingResult. Kind 0 ignores the result and passes an empty list to the GoProPurchaseCallback's
 * onProductDetails. Kind 1 hands it to the static RetryPolicy.handleResult. Any other kind calls
 * onBillingResult on a PurchaseUpdateHandler.
 */
package app.billing.connection;

import com.android.billingclient.api.BillingResult;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

import retry.RetryPolicy;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    /**
     * Must match the cast chosen by kind; for example, kind 1 with a non-RetryPolicy target throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchConsumer(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BillingResult premiumResult = (BillingResult) obj;
                ((GoProPurchaseCallback) this.target).onProductDetails(new ArrayList());
                return;
            case 1:
                RetryPolicy retryPolicy = (RetryPolicy) this.target;
                BillingResult billingResult = (BillingResult) obj;
                retryPolicy.getClass();
                RetryPolicy.handleResult(billingResult);
                return;
            default:
                ((PurchaseUpdateHandler) this.target).onBillingResult((BillingResult) obj);
                return;
        }
    }
}
