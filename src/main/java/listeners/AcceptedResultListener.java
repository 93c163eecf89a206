package listeners;

import androidx.activity.result.ActivityResultCallback;

/**
 * A launcher result (ActivityResultCallback) handled in onAccepted (the permission screen and the
 * slideshow photo picker).
 */
@SuppressWarnings("rawtypes")
public interface AcceptedResultListener extends ActivityResultCallback {
    /**
     * Every launcher result goes to onAccepted. The raw type leaves casting the result to the
     * implementer.
     */
    @Override
    default void onActivityResult(Object result) {
        onAccepted(result);
    }

    default void onAccepted(Object result) {
    }
}
