package filters;

import android.graphics.Bitmap;

/**
 * A colour filter applied to every frame of the slideshow.
 */
public interface MovieFilter {
    /** Returns the filtered frame; may filter {@code frame} in place and return it. */
    Bitmap apply(Bitmap frame);
}
