// Stand-in for a pending Play services API call (not served): only null-checked.
package api;

public final class PendingCall {
}
