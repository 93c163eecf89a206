// Stand-in for Play Billing's ProductDetails (not served): a product's id, type, title and one-time offer.
package com.android.billingclient.api;

import java.util.List;

import billing.ProductInfo;

/**
 * The details of one product. The members that the app's copied billing code reads under their
 * internal names (getOneTimeOffer, getPackageName, subscriptionOffers) sit in the base class
 * {@link ProductInfo}.
 */
public class ProductDetails extends ProductInfo {
    private final String productId;
    private final String productType;
    private final String title;
    private final String name;
    private final String description;

    /**
     * Built from its values here; Play Billing builds ProductDetails from the product's JSON and
     * offers no such public constructor.
     */
    public ProductDetails(String productId, String productType, String title, String name, String description,
            String packageName, OneTimePurchaseOfferDetails oneTimeOffer, List<Object> subscriptionOffers) {
        super(packageName, oneTimeOffer, subscriptionOffers);
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The offer of a one-time ("inapp") product; null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return getOneTimeOffer();
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<Object> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "', title='" + title + "'}";
    }

    /** The price of a one-time product; the copied code reads formattedPrice and offerToken directly. */
    public static final class OneTimePurchaseOfferDetails {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String priceCurrencyCode;
        public final String offerToken;

        public OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
                String offerToken) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
