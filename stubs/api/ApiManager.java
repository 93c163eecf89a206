// Stand-in for Play services' GoogleApiManager (not served): the registered clients by API key.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map<ApiKey, ApiClientHolder> clients = new ConcurrentHashMap<>();
}
