/*
 * Checks the purchase screen against BillingClientImpl, where setTestPurchase decides which
 * purchase is reported back to the screen. The @After method resets it to null so that one test's
 * purchase does not reach the next. Premium is a boolean preference under PREMIUM. It must stay
 * absent when no purchase is set, be set after a click with a state-0 purchase, and be set on
 * opening alone when a state-4 purchase exists.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.billing.connection.BillingClientImpl;

@RunWith(RobolectricTestRunner.class)
public class GoProTest {
    private static final String PREMIUM = "is_premium_version_of_brinolia";

    @Before
    public void setUp() {
        // The product id the config saves (inAppProduct).
        AppPreferences.putString("_in_app_purchase_id", "brinolia_lifetime");
    }

    @After
    public void clearTestPurchase() {
        BillingClientImpl.setTestPurchase(null);
    }

    private static GoProActivity open() {
        GoProActivity activity = Robolectric.buildActivity(GoProActivity.class).setup().get();
        // Idling runs what the screen posted to the main looper during setup, including the price
        // text the first test reads.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Purchase purchase(int state) throws Exception {
        // The JSON is in the Play Billing purchase format. Only purchaseState varies between
        // tests.
        return new Purchase("{\"productId\":\"brinolia_lifetime\",\"purchaseToken\":\"token-1\",\"purchaseState\":"
                + state + ",\"acknowledged\":false}", "signature");
    }

    @Test
    public void itConnectsShowsThePriceAndAnUnpaidPurchaseLeavesPremiumOff() {
        GoProActivity activity = open();
        assertEquals("One time price : $4.99", ((TextView) activity.findViewById(0x7f0a0217)).getText().toString());

        // The stand-in's purchase flow ends unpaid (cancelled), twice, and the screen stays.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(0x7f0a0155).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // contains is used rather than getBoolean, so the check fails if the key was written
            // at all, even as false.
            assertFalse(AppPreferences.preferences().contains(PREMIUM));
            assertFalse(activity.isFinishing());
        }

        activity.findViewById(0x7f0a008c).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseReportedByTheTestsCallSetsPremium() throws Exception {
        GoProActivity activity = open();
        BillingClientImpl.setTestPurchase(purchase(0));

        activity.findViewById(0x7f0a0155).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a state-0 purchase reported, the click's flow ends with premium set to true.
        assertTrue(AppPreferences.getBoolean(PREMIUM));

        // Once premium, buying again only says so.
        activity.findViewById(0x7f0a0155).performClick();
        // Once premium is set, a second click shows this toast.
        assertEquals("You are already purchased VIP forever", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRestoredPurchaseTheCodeConsumesSetsPremiumAndShowsItsToast() throws Exception {
        // The copied handling consumes a purchase whose state is 4 (and acknowledges the others).
        BillingClientImpl.setTestPurchase(purchase(4));
        // The purchase is set before the screen opens, so it is handled while the screen starts
        // up, with no click at all.
        open();
        assertTrue(AppPreferences.getBoolean(PREMIUM));
        assertEquals("Purchase Successfully", ShadowToast.getTextOfLatestToast());
    }
}
