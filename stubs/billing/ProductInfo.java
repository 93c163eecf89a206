// Stand-in for Play Billing's ProductDetails (not served) as the app's copied billing-flow code reads it: the internal members. com.android.billingclient.api.ProductDetails extends it.
package billing;

import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;

import java.util.List;

public abstract class ProductInfo {
    /** The offers of a subscription; null for a one-time product. */
    public final List<Object> subscriptionOffers;
    private final String packageName;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    protected ProductInfo(String packageName, OneTimePurchaseOfferDetails oneTimeOffer, List<Object> subscriptionOffers) {
        this.packageName = packageName;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    /** The offer of a one-time product; null for a subscription. */
    public final OneTimePurchaseOfferDetails getOneTimeOffer() {
        return oneTimeOffer;
    }

    /** The package name of the app that sells the product. */
    public final String getPackageName() {
        return packageName;
    }
}
