// Stand-in for Firebase's GlobalLibraryVersionRegistrar (Firebase is not served) under a scrambled name: the shared registrar instance.
package libraryinfo;

public class BillingClientImpl {

    public static volatile BillingClientImpl instance;

    public final int kind;

    public BillingClientImpl(int kind) {
        this.kind = kind;
    }
}
