package callback;

/**
 * Answer of the template lookup in the Room database (app.tasks.TaskRunnable kinds 7 and 9):
 * whether the template's archive was downloaded before.
 */
public interface ResultCallback {
    /**
     * Called with false when no earlier download of the template is found.
     */
    void onResult(boolean downloaded);
}
