// Stand-in for Play services Tasks' whenAll counter (not served): completes when pendingCount
// reaches 0, fails when it drops below.
package counting;

public final class CountdownTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public long pendingCount;
    public boolean completed;
    public Exception failure;

    public void complete() {
        completed = true;
    }

    public void fail(Exception e) {
        failure = e;
    }
}
