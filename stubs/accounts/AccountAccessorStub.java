// Stand-in for Play services' IAccountAccessor.Stub (not served): only its class-init marker is read.
package accounts;

public final class AccountAccessorStub {
    public static int descriptorVersion;

    private AccountAccessorStub() {
    }
}
