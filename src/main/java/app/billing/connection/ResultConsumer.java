/*
 * Passes each BillingResult it receives directly to the GoProPurchaseCallback's
 * onPremiumStatusChecked. The BillingHelper is only touched through getClass, which throws
 * NullPointerException before the callback runs if the helper is null.
 */
package app.billing.connection;

import com.android.billingclient.api.BillingResult;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProPurchaseCallback;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final GoProPurchaseCallback activity;
    public final BillingHelper helper;

    public ResultConsumer(BillingHelper billingHelper, GoProPurchaseCallback goProPurchaseCallback) {
        this.activity = goProPurchaseCallback;
        this.helper = billingHelper;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        GoProPurchaseCallback goProPurchaseCallback = this.activity;
        BillingHelper billingHelper = this.helper;
        // An argument that is not a BillingResult throws ClassCastException here, so the callback
        // is never reached.
        BillingResult premiumResult = (BillingResult) obj;
        billingHelper.getClass();
        goProPurchaseCallback.onPremiumStatusChecked(premiumResult);
    }
}
