// Stand-in for Play services' ApiKey (not served): the key under which a client connection is registered.
package api;

public final class ApiKey {
}
