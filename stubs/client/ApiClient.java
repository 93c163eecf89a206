// Stand-in for Play services' Api.Client (not served).
package client;

import accounts.AccountAccessor;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set getDefaultScopes();

    void disconnect();

    void disconnect(String reason);
}
