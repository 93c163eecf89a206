/*
 * Fills the segment's bounds with the background colour, then draws the whole bound texture source
 * once, scaled by a single factor and centred.
 */
package segments;

import android.graphics.Rect;
import android.graphics.RectF;

import app.render.SingleBitmapSegment;
import canvas.DrawTarget;

/**
 * Shows one whole photo, scaled to fit and centred on a plain background.
 */
public class FitCenterSegment extends SingleBitmapSegment {
    private final int backgroundColor;
    /**
     * Reused on every frame, so drawing allocates no rectangle.
     */
    private final RectF target = new RectF();

    public FitCenterSegment(int duration, int backgroundColor) {
        super(duration);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void drawCurl(DrawTarget canvas, float progress) {
        // The fill comes first, so the bars beside a letterboxed photo, or the whole frame when
        // nothing binds, show the background colour.
        canvas.fillRect(bounds, backgroundColor);
        if (!visible || textureFrame == null || !textureFrame.bind(canvas)) {
            return;
        }
        Rect source = textureFrame.sourceRect;
        // The smaller ratio makes the whole photo fit: 1000x1000 in 1080x1920 gives scale 1.08,
        // size 1080x1080, left 0, top (1920-1080)/2 = 420.
        float scale = Math.min(bounds.width() / source.width(), bounds.height() / source.height());
        float width = source.width() * scale;
        float height = source.height() * scale;
        float left = bounds.left + (bounds.width() - width) / 2f;
        float top = bounds.top + (bounds.height() - height) / 2f;
        target.set(left, top, left + width, top + height);
        canvas.drawBitmap(textureFrame.texture.bitmap, source, target);
    }
}
