/*
 * Connects billing and audio-picker events to their screens. When the billing connection reports
 * response code 0, launchPurchase builds a product-details query for GoProActivity's single in-app
 * product and sends it with a GoProPurchaseCallback. It then asks the same connection for owned
 * in-app purchases, using a second callback whose restorePurchases receives either the query
 * result or, on an early failure, T_2.E. The purchase query runs only while the connection is
 * ready, with a 30000 ms limit. onAudioSelected instead serves PickAudioActivity: it returns the
 * chosen Song as the activity result and closes the screen.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.T_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;

import java.io.Serializable;
import java.util.HashSet;

import androidx.appcompat.app.AppCompatActivity;
import billing.BillingConnection;
import com.android.billingclient.api.BillingResult;
import billing.BillingResults;
import billing.ProductDetailsQuery;
import billing.ProductQuery;
import billing.PurchaseQueryTask;
import collect.ListCursor;
import collect.ListFactory;
import collect.ReadOnlyList;
import listener.ItemPickListener;
import params.QueryParamsBuilder;
import product.ProductBuilder;
import runnables.TimeoutRunnable;

/**
 * Holds only the activity, and each method casts it to the screen it serves, so calling the method
 * for the other screen throws ClassCastException.
 */
public final class ActivityResultHandler implements ItemPickListener {
    public final AppCompatActivity activity;

    public ActivityResultHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    // Queries the in-app product details, then checks the purchases already owned.
    public final void launchPurchase(BillingResult billingResult) {
        // Any other response code returns at once, so neither query is sent.
        if (billingResult.responseCode == 0) {
            GoProActivity goProActivity = (GoProActivity) this.activity;
            int i = GoProActivity.DEFAULT_CODE;
            goProActivity.getClass();
            QueryParamsBuilder queryParamsBuilder = new QueryParamsBuilder((Object) null);
            ProductBuilder productBuilder = new ProductBuilder((Object) null);
            String str = goProActivity.inAppPurchaseId;
            productBuilder.productId = str;
            productBuilder.productType = "inapp";
            // The id is checked after it is assigned, so a null inAppPurchaseId throws before any
            // query object is built.
            if (str == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            ReadOnlyList productList = ListFactory.listOf(new ProductQuery(productBuilder));
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Collects the distinct product types, skipping play_pass_subs, and refuses the query
            // if more than one remains; with the single inapp product here the set holds one
            // entry.
            HashSet hashSet = new HashSet();
            ListCursor iterator = productList.listIterator(0);
            while (iterator.hasNext()) {
                ProductQuery product = (ProductQuery) iterator.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryParamsBuilder.productList = com.google.android.gms.internal.play_billing.C_2.p(productList);
            if (queryParamsBuilder.productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ProductDetailsQuery queryParams = new ProductDetailsQuery(queryParamsBuilder);
            goProActivity.billingManager.queryProductDetails(queryParams, new GoProPurchaseCallback(goProActivity));
            // A second GoProPurchaseCallback is created for the purchase query, and both instances
            // act on the same goProActivity.
            BillingConnection billingConnection = goProActivity.billingManager;
            GoProPurchaseCallback goProPurchaseCallback = new GoProPurchaseCallback(goProActivity);
            billingConnection.getClass();
            // When the connection is not ready, the outcome is logged with codes 2 and 9 and the
            // callback still runs with T_2.E, so the caller is answered without a query.
            if (!billingConnection.isReady()) {
                billingConnection.logResult(2, 9, BillingResults.serviceNotReady);
                goProPurchaseCallback.restorePurchases(T_2.E);
                return;
            }
            // TextUtils.isEmpty on the constant "inapp" is false, so execution continues past this
            // check.
            if (TextUtils.isEmpty("inapp")) {
                n0_2.f("BillingClient", "Please provide a valid product type.");
                billingConnection.logResult(50, 9, BillingResults.invalidProductType);
                goProPurchaseCallback.restorePurchases(T_2.E);
                return;
            }
            PurchaseQueryTask queryTask = new PurchaseQueryTask(billingConnection, "inapp", goProPurchaseCallback, 2);
            // submit gets a 30000 ms limit and a TimeoutRunnable for the timeout case; a null
            // return is treated as failure, logged with the connection's failure result, and
            // answered through restorePurchases with T_2.E.
            if (BillingConnection.submit(queryTask, 30000L, new TimeoutRunnable(billingConnection, goProPurchaseCallback, 14), billingConnection.getHandler(), billingConnection.getExecutor()) == null) {
                billingConnection.logResult(25, 9, billingConnection.getFailureResult());
                goProPurchaseCallback.restorePurchases(T_2.E);
            }
        }
    }

    @Override
    public void onAudioSelected(Object obj) {
        // The picked object must be a Song, and the cast to Serializable for the "audio_model"
        // extra throws ClassCastException if Song does not implement it.
        Song audioModel = (Song) obj;
        PickAudioActivity pickAudioActivity = (PickAudioActivity) this.activity;
        Intent intent = new Intent();
        intent.putExtra("audio_model", (Serializable) audioModel);
        // -1 is Activity.RESULT_OK, so the launching screen receives the song as a successful
        // result before this screen finishes.
        pickAudioActivity.setResult(-1, intent);
        pickAudioActivity.finish();
    }
}
