// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (not served) as the app's copied code fills it in.
package product;

public final class ProductBuilder {
    public String productId;
    /** "inapp" or "subs". */
    public String productType;

    /** R8 gave the constructor an unused argument; the callers pass null. */
    public ProductBuilder(Object unused) {
    }
}
