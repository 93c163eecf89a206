// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served) as the app's copied code builds it: the product and its offer token.
package billing;

import com.google.android.gms.internal.measurement.Z1_2;

import app.billing.connection.ExportSuccessCallback;

public final class ProductParams implements ExportSuccessCallback {
    public final ProductInfo productInfo;
    public final String offerToken;

    /** Reads the builder: B holds the product, C the offer token (may be null). */
    public ProductParams(Z1_2 builder) {
        this.productInfo = (ProductInfo) builder.B;
        this.offerToken = (String) builder.C;
    }
}
