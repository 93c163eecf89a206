/*
 * Handles GoProActivity clicks: mode 0 goes back, and any other mode starts the one-time purchase.
 * The buy path reads the premium flag from AppPreferences. If the flag is unset, it wraps the
 * activity's productDetails, set earlier by GoProPurchaseCallback.onProductDetails, into product
 * params. It then builds PurchaseFlowParams with no account, profile, old purchase or replacement
 * and passes them to billingManager.launchBillingFlow. productDetails must be set before the
 * click, because it is dereferenced without a check.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.gms.internal.measurement.Z1_2;

import java.util.ArrayList;

import app.billing.connection.ProductDetailsParamsValidator;
import billing.ProductInfo;
import billing.ProductParams;
import billing.PurchaseFlowParams;
import collect.ListFactory;
import collect.ReadOnlyList;
import flow.SubscriptionUpdate;

public final class GoProClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final GoProActivity activity;

    public GoProClickListener(GoProActivity goProActivity, int mode) {
        this.mode = mode;
        this.activity = goProActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        GoProActivity goProActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = GoProActivity.DEFAULT_CODE;
                goProActivity.onBackPressed();
                break;
            default:
                int i2 = GoProActivity.DEFAULT_CODE;
                goProActivity.getClass();
                // The default of false means a missing flag counts as not purchased.
                boolean isPaid = AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false);
                if (isPaid) {
                    Toast.makeText(goProActivity, "You are already purchased VIP forever", Toast.LENGTH_SHORT).show();
                } else {
                    ProductInfo _productDetails = goProActivity.productDetails;
                    Z1_2 _productDetailsParams = new Z1_2((Object) null);
                    _productDetailsParams.B = _productDetails;
                    // The offer token is copied only when the product has a one-time offer with a
                    // non-null token; otherwise that field keeps whatever the null-argument
                    // constructor left.
                    if (_productDetails.getOneTimeOffer() != null) {
                        _productDetails.getOneTimeOffer().getClass();
                        String str = _productDetails.getOneTimeOffer().offerToken;
                        if (str != null) {
                            _productDetailsParams.C = str;
                        }
                    }
                    if (((ProductInfo) ((Object) _productDetailsParams.B)) == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // A subscription product, meaning one with non-null subscriptionOffers, is
                    // rejected without an offer token; one-time products pass with or without one.
                    if (((ProductInfo) ((Object) _productDetailsParams.B)).subscriptionOffers != null && ((String) ((Object) _productDetailsParams.C)) == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    ReadOnlyList productDetailsParamsList = ListFactory.listOf(new ProductParams(_productDetailsParams));
                    ArrayList arrayList = new ArrayList(productDetailsParamsList);
                    // z records whether the copied list is non-empty; it guards the throw below
                    // and also feeds hasPackageName.
                    boolean z = !arrayList.isEmpty();
                    if (!z) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    // Each entry is passed to ProductDetailsParamsValidator before the flow params
                    // are built.
                    arrayList.forEach(new ProductDetailsParamsValidator());
                    PurchaseFlowParams billingFlowParams = new PurchaseFlowParams();
                    // hasPackageName is true only when the list is non-empty and its first
                    // product's package name is a non-empty string.
                    billingFlowParams.hasPackageName = z && !((ProductParams) arrayList.get(0)).productInfo.getPackageName().isEmpty();
                    billingFlowParams.accountId = null;
                    billingFlowParams.profileId = null;
                    // Every argument is null, so hasOldSku is false and the mutual-exclusion check
                    // does not throw.
                    boolean hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                    if (hasOldSku && !TextUtils.isEmpty(null)) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // No existing subscription is being replaced: the token and transaction id are
                    // null and replacementMode is 0.
                    SubscriptionUpdate subscriptionUpdateParams = new SubscriptionUpdate();
                    subscriptionUpdateParams.oldPurchaseToken = null;
                    subscriptionUpdateParams.replacementMode = 0;
                    subscriptionUpdateParams.originalTransactionId = null;
                    billingFlowParams.updateParams = subscriptionUpdateParams;
                    billingFlowParams.skuList = new ArrayList();
                    billingFlowParams.vrPurchaseFlow = false;
                    billingFlowParams.productParamsList = com.google.android.gms.internal.play_billing.C_2.p(arrayList);
                    goProActivity.billingManager.launchBillingFlow(goProActivity, billingFlowParams);
                }
                break;
        }
    }
}
