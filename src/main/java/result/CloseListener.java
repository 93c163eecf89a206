package result;

/**
 * Continue after the interstitial (callbacks.CloseListener), under the name onRetry that the
 * preview screen uses.
 */
public interface CloseListener extends callbacks.CloseListener {
    @Override
    default void onContinue() {
        onRetry();
    }

    default void onRetry() {
    }
}
