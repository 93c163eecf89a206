/*
 * Shows the upgrade screen and runs the one-time purchase. onCreate binds the close and buy views
 * and wires them to GoProClickListener actions 0 and 1. It then builds a BillingManager, or a
 * LegacyBillingManager when useLegacy says so, with one-time products enabled, and connects it
 * with an ActivityResultHandler. handlePurchase consumes or acknowledges a purchase and records
 * premium status in AppPreferences; onDestroy releases the manager.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.AppPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import app.billing.connection.BillingBuilder;
import app.billing.connection.BillingManager;
import app.billing.connection.BillingParams;
import app.billing.connection.LegacyBillingManager;
import com.android.billingclient.api.ProductDetails;
import app.billing.connection.PurchaseRequest;
import retry.RetryPolicy;
import app.template.TemplateStore;

public class GoProActivity
        extends AppCompatActivity {
    // A constant that the merged callbacks read and ignore.
    public static final int DEFAULT_CODE = 0;

    public BillingManager billingManager;
    public TemplateStore binding;
    /**
     * Passed to acknowledge as its result listener.
     */
    public final RetryPolicy purchaseRetryPolicy = new RetryPolicy(25);
    public ProductDetails productDetails;
    /**
     * Read from the _in_app_purchase_id preference in onCreate.
     */
    public String inAppPurchaseId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_go_pro, null, false);
        int missingId = R.id.close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, R.id.close_button);
        if (closeButton != null) {
            missingId = R.id.buy_button;
            LottieAnimationView purchaseButton = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.buy_button);
            if (purchaseButton != null) {
                missingId = R.id.price_text;
                TextView infoText = (TextView) ViewBindings.findChildViewById(root, R.id.price_text);
                if (infoText != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    // TemplateStore keeps the close and buy views in its fields second and third,
                    // which are cast back to their view types below.
                    binding = new TemplateStore(rootLayout, closeButton, purchaseButton, infoText, 21);
                    setContentView(rootLayout);
                    inAppPurchaseId = AppPreferences.getString("_in_app_purchase_id");
                    final GoProPurchaseCallback listener = new GoProPurchaseCallback(this);
                    ((ImageView) binding.second).setOnClickListener(new GoProClickListener(this, 0));
                    ((LottieAnimationView) binding.third).setOnClickListener(new GoProClickListener(this, 1));
                    // oneTimeProducts must be true, or the check below throws
                    // IllegalArgumentException.
                    BillingParams builder = new BillingParams();
                    builder.oneTimeProducts = true;
                    builder.prepaidPlans = false;
                    BillingBuilder businessServer = new BillingBuilder(this);
                    businessServer.listener = listener;
                    businessServer.params = builder;
                    BillingManager manager;
                    // The listener and params were set just above, so these checks pass and the
                    // manager is always built in the listener branch.
                    if (businessServer.listener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    } else if (businessServer.params == null || !businessServer.params.oneTimeProducts) {
                        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                    } else {
                        BillingParams params = businessServer.params;
                        if (businessServer.listener != null) {
                            manager = businessServer.useLegacy() ? new LegacyBillingManager(params, this, businessServer.listener) : new BillingManager(params, this, businessServer.listener);
                        } else if (businessServer.useLegacy()) {
                            manager = new LegacyBillingManager(params, this);
                        } else {
                            manager = new BillingManager(params, this);
                        }
                        // Stored before connect, so onDestroy can release it even if connecting
                        // has not finished.
                        billingManager = manager;
                        manager.connect(new ActivityResultHandler(this));
                    }
                    return;
                }
            }
        }
        // Reached when close_button, buy_button or price_text is absent; missingId names the first
        // absent one.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate threw before the manager was created.
        if (billingManager != null) {
            billingManager.release();
        }
    }

    /**
     * Reads purchaseState with a default of 1 and acknowledged with a default of true. A state of
     * 4 sends a consume request to GoProPurchaseCallback and returns without touching the premium
     * flag. Otherwise, an unacknowledged purchase is acknowledged first, then the premium flag is
     * set to true. The token comes from the token field, falling back to purchaseToken.
     */
    public final void handlePurchase(Purchase purchase) {
        try {
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token != null) {
                    PurchaseRequest consumeRequest = new PurchaseRequest(1);
                    consumeRequest.token = token;
                    GoProPurchaseCallback listener = new GoProPurchaseCallback(this);
                    billingManager.consume(consumeRequest, listener);
                    return;
                }
                throw new IllegalArgumentException("Purchase token must be set");
            }
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String ackToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (ackToken != null) {
                    PurchaseRequest ackRequest = new PurchaseRequest(0);
                    ackRequest.token = ackToken;
                    billingManager.acknowledge(ackRequest, purchaseRetryPolicy);
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
            AppPreferences.putBoolean("is_premium_version_of_brinolia", true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
