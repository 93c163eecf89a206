// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served) as the app's copied code builds it.
package billing;

import product.ProductBuilder;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(ProductBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
