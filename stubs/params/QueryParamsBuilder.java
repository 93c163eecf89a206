// Stand-in for Play Billing's QueryProductDetailsParams.Builder (not served) as the app's copied code fills it in.
package params;

import java.util.List;

public final class QueryParamsBuilder {
    /** The ProductQuery items to ask for. */
    public List productList;

    /** R8 gave the constructor an unused argument; the callers pass null. */
    public QueryParamsBuilder(Object unused) {
    }
}
