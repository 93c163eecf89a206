// Stand-in for Play Billing's PurchasesUpdatedListener (not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** Called when a purchase flow ends; {@code purchases} is null unless the result is OK. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
