// Stand-in for a library worker's owner of a task queue (origin unknown; only the dead
// DispatchRunnable kind 3 uses it).
package worker;

public final class TaskOwner {
    public Object queue;
}
