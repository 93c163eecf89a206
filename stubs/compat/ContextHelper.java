// Stand-in for ContextCompat's private lock (sLock), which the decompiled EditStoryClickListener reads before
// ContextCompat.getDrawable.
package compat;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
