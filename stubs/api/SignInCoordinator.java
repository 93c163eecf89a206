// Stand-in for Play services' SignInCoordinator (not served): the connection it reports to and its sign-in client.
package api;

import billing.ClientConnection;
import client.ApiClient;

import java.util.Set;

public final class SignInCoordinator {
    public ClientConnection callbacks;
    public ApiClient signInClient;
    public Set scopes;
}
