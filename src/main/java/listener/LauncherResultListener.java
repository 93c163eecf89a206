package listener;

import androidx.activity.result.ActivityResultCallback;

/**
 * A launcher result (ActivityResultCallback): the template screen's permission answer arrives in
 * onFlagChanged. The slideshow names its preview step openVideoPreview.
 */
@SuppressWarnings("rawtypes")
public interface LauncherResultListener extends ActivityResultCallback {
    /**
     * Every result goes to onFlagChanged. openVideoPreview is not reached from here and must be
     * called directly.
     */
    @Override
    default void onActivityResult(Object result) {
        onFlagChanged(result);
    }

    default void onFlagChanged(Object result) {
    }

    default void openVideoPreview(Object result) {
    }
}
