/*
 * Receives billing results for GoProActivity and applies them to the activity. Product details
 * fill productDetails and the price label. Successful purchase updates and matching restored
 * purchases go to handlePurchase. A successful premium check sets the premium flag and posts a
 * DispatchRunnable to the UI thread. Where a BillingResult is given, only response code 0 is acted
 * on.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support.DispatchRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import billing.ProductInfo;

public final class GoProPurchaseCallback {
    public final GoProActivity activity;

    public GoProPurchaseCallback(GoProActivity goProActivity) {
        this.activity = goProActivity;
    }

    public void onPremiumStatusChecked(BillingResult billingResult) {
        int i = GoProActivity.DEFAULT_CODE;
        GoProActivity goProActivity = this.activity;
        goProActivity.getClass();
        if (billingResult.responseCode == 0) {
            // This sets the "is_premium_version_of_brinolia" flag, the same key
            // GoProClickListener reads to block a repeat purchase.
            AppPreferences.putBoolean("is_premium_version_of_brinolia", true);
            goProActivity.runOnUiThread(new DispatchRunnable(17, goProActivity));
        }
    }

    public void onProductDetails(List productDetailsList) {
        int i = GoProActivity.DEFAULT_CODE;
        GoProActivity goProActivity = this.activity;
        goProActivity.getClass();
        // Only the first entry is used, so an empty list throws IndexOutOfBoundsException, and the
        // product must have a one-time offer for the next line.
        goProActivity.productDetails = (ProductDetails) productDetailsList.get(0);
        String withCurrency = goProActivity.productDetails.getOneTimeOffer().formattedPrice;
        // The label reads as the one_time_price string, then " : ", then the store's formatted
        // price with its currency.
        String str = goProActivity.getString(R.string.one_time_price) + " : " + withCurrency;
        ((TextView) goProActivity.binding.fourth).setText(str);
    }

    public void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {
        int i = GoProActivity.DEFAULT_CODE;
        GoProActivity goProActivity = this.activity;
        goProActivity.getClass();
        if (billingResult.responseCode != 0) {
            return;
        }
        // With code 0, a null list is ignored; otherwise each purchase goes to handlePurchase in
        // list order.
        if (purchaseList != null) {
            Iterator it = purchaseList.iterator();
            while (it.hasNext()) {
                goProActivity.handlePurchase((Purchase) it.next());
            }
        }
    }

    public void restorePurchases(List purchases) {
        int i = GoProActivity.DEFAULT_CODE;
        GoProActivity goProActivity = this.activity;
        goProActivity.getClass();
        // Restored purchases are filtered by product id, so only those matching inAppPurchaseId
        // are handled.
        if (purchases.size() > 0) {
            for (int i2 = 0; i2 < purchases.size(); i2++) {
                Purchase purchase = (Purchase) purchases.get(i2);
                purchase.getClass();
                ArrayList arrayList = new ArrayList();
                JSONObject jSONObject = purchase.c;
                // Product ids come from the purchase JSON: the "productIds" array if present,
                // otherwise the single "productId".
                if (jSONObject.has("productIds")) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                    if (optJSONArray != null) {
                        for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                            arrayList.add(optJSONArray.optString(i3));
                        }
                    }
                } else if (jSONObject.has("productId")) {
                    arrayList.add(jSONObject.optString("productId"));
                }
                // Only the first id is compared; a purchase whose JSON has neither key leaves the
                // list empty, and get(0) throws.
                if (((String) arrayList.get(0)).contentEquals(goProActivity.inAppPurchaseId)) {
                    goProActivity.handlePurchase(purchase);
                }
            }
        }
    }
}
