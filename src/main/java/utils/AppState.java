package utils;

import android.content.res.Resources;

/**
 * App-wide resources for the slideshow engine (assets such as the filter tables, screen density),
 * set once by the slideshow screen.
 */
public final class AppState {
    public static final AppState instance = new AppState();

    public Resources resources;

    private AppState() {
    }

    /** Screen density; 1 before the resources are set. */
    public float density() {
        return resources == null ? 1f : resources.getDisplayMetrics().density;
    }
}
