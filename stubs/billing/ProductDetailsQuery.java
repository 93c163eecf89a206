// Stand-in for Play Billing's QueryProductDetailsParams (not served) as the app's copied code builds it: a list of ProductQuery.
package billing;

import java.util.List;

import params.QueryParamsBuilder;

public final class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(QueryParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
