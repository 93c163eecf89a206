// Stand-in for Play services' continueWith/continueWithTask listener (not served): feeds the source task into the continuation's target.
package tasks;

public final class ContinuationListener implements SuccessListener, FailureListener, CancelListener {
    /** Play services' Continuation: maps the finished source task to the result. */
    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }

    public final PendingTask target;
    public final Continuation continuation;

    public ContinuationListener(Continuation continuation, PendingTask target) {
        this.continuation = continuation;
        this.target = target;
    }

    public void fail(Exception exception) {
        target.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        // The result passes through as is; the continuation is never called, unlike Play services.
        target.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        target.setException(exception);
    }

    @Override
    public void onCanceled() {
        target.setCanceled();
    }
}
