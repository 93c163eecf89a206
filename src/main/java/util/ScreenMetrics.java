package util;

import utils.AppState;

/** Screen density for the slideshow engine's GL effects, from the resources utils.AppState holds. */
public final class ScreenMetrics {
    public static final ScreenMetrics instance = new ScreenMetrics();

    private ScreenMetrics() {
    }

    /** Display density; 1 until the slideshow screen has set the resources. */
    public float density() {
        return AppState.instance.density();
    }
}
