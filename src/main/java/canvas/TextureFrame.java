package canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A decoded photo and the part of it that a segment shows: {@code sourceRect} is the whole
 * bitmap, {@code cropRect} the part that fills the segment's bounds.
 */
public class TextureFrame {
    public final Texture texture;
    public final Rect sourceRect = new Rect();
    public final RectF cropRect = new RectF();

    public TextureFrame(Bitmap bitmap) {
        this.texture = new Texture(bitmap);
        // bitmap must not be null, because its size is read here.
        sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        cropRect.set(sourceRect);
    }

    /** True when the picture can be drawn on {@code target}. */
    public boolean bind(DrawTarget target) {
        return target != null && texture.isAvailable();
    }

    /**
     * Crops the bitmap to the aspect ratio of {@code bounds}, centred, so it fills the bounds
     * without distortion.
     */
    public void centerCrop(RectF bounds) {
        // The crop is reset first, so empty bounds or an empty bitmap leave the whole bitmap
        // shown.
        cropRect.set(sourceRect);
        if (bounds.width() <= 0 || bounds.height() <= 0 || sourceRect.isEmpty()) {
            return;
        }
        float boundsRatio = bounds.width() / bounds.height();
        float bitmapRatio = sourceRect.width() / (float) sourceRect.height();
        // Example: a 4000x3000 bitmap in 1080x1920 bounds. Ratio 1.333 is above 0.5625, so width =
        // 3000 * 0.5625 = 1687.5 and left = (4000 - 1687.5) / 2 = 1156.25.
        if (bitmapRatio > boundsRatio) {
            float width = sourceRect.height() * boundsRatio;
            float left = (sourceRect.width() - width) / 2f;
            cropRect.set(left, 0, left + width, sourceRect.height());
        } else {
            float height = sourceRect.width() / boundsRatio;
            float top = (sourceRect.height() - height) / 2f;
            cropRect.set(0, top, sourceRect.width(), top + height);
        }
    }

    public void recycle() {
        // Only the reference is dropped. bind returns false from then on.
        texture.bitmap = null;
    }
}
