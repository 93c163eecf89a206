// Stand-in for Play services' TaskCompletionSource (not served).
package tasks;

public final class CompletionSource {
    public final PendingTask task = new PendingTask();
}
