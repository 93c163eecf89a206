package result;

/** A result handed back to a screen. */
public interface ResultCallback {
    /**
     * The result can be any object; its meaning depends on the screen.
     */
    void onResult(Object result);
}
