package canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * What a slideshow segment draws on: bitmaps and filled rectangles, under a global alpha and a
 * save/restore stack of translations and scales.
 */
public interface DrawTarget {
    int getWidth();

    int getHeight();

    /** Draws the {@code src} part of {@code bitmap} into {@code dst} at the current alpha. */
    void drawBitmap(Bitmap bitmap, Rect src, RectF dst);

    /**
     * GlCanvas multiplies the colour's own alpha by the global alpha.
     */
    void fillRect(RectF rect, int color);

    /** Alpha (0..1) applied to everything drawn until it changes again. */
    void setAlpha(float alpha);

    float getAlpha();

    /**
     * Each save must be matched by one restore, which undoes the translations and scales set
     * since.
     */
    void save();

    void restore();

    void translate(float dx, float dy);

    /**
     * Scales about the pivot point (px, py).
     */
    void scale(float sx, float sy, float px, float py);
}
