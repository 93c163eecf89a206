// Stand-in for Play services' OnCompleteListener (not served).
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
