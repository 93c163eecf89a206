// Stand-in for ContextCompat's private lock (sLock), which the decompiled toast code in app.tasks.TaskRunnable reads
// before its ContextCompat calls.
package resources;

public final class Colors {
    public static final Object LOCK = new Object();

    private Colors() {
    }
}
