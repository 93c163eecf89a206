// Stand-in for datatransport's SQLiteEventStore.Function (not served), as BundleDispatcher's copied store lambdas implement it.
package persistence;

public interface StoreFunction {

    Object apply(Object input);
}
