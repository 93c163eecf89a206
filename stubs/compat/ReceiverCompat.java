// Stand-in for ContextCompat's private sLock (androidx.core; not public): read before a receiver is registered.
package compat;

public final class ReceiverCompat {
    public static final Object lock = new Object();

    private ReceiverCompat() {
    }
}
