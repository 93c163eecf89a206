// Stand-in for ContextCompat's private lock (sLock), which the decompiled PreviewClickListener reads before
// ContextCompat.getDrawable.
package content;

public final class ResourceLock {
    public static final Object LOCK = new Object();

    private ResourceLock() {
    }
}
