// Stand-in for a library task queue (origin unknown; only the dead DispatchRunnable kind 3 uses it).
package queue;

import java.util.ArrayDeque;

public final class TaskQueue {
    public final ArrayDeque<Object> tasks = new ArrayDeque<>();

    public void enqueue(Object task) {
        tasks.add(task);
    }
}
