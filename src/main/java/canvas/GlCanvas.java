package canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.MiscHelpers;

/**
 * The slideshow's drawing surface (the movie canvas of the slideshow engine). It draws with
 * {@link android.graphics.Canvas} into a frame bitmap the size of the viewport, so frames can be
 * shown, filtered and recorded without a GL context.
 */
public class GlCanvas implements DrawTarget {
    /** The GL array buffer the canvas keeps bound; 0 as this canvas draws without GL buffers. */
    public int vertexBufferId;

    /**
     * These paints are reused, and every draw sets colour and alpha again, so earlier calls leave
     * nothing behind.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap frame;
    private Canvas canvas;
    private float alpha = 1f;

    /** Logs any pending GL error of the GL drawing done around this canvas. */
    public static void checkGlError() {
        MiscHelpers.checkGlError();
    }

    /** Resizes the frame; its content is cleared when the size changes. */
    public void setSize(int width, int height) {
        // A zero or negative size keeps the old frame, because Bitmap.createBitmap rejects such
        // sizes.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The same size keeps the bitmap and its pixels. A new size allocates a new bitmap and
        // canvas, dropping the drawn content and any saved transforms.
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(frame);
        }
    }

    /** The frame drawn so far; null before the first {@link #setSize}. */
    public Bitmap getFrame() {
        return frame;
    }

    /** Replaces the whole frame with {@code bitmap}, scaled to fit. */
    public void setFrame(Bitmap bitmap) {
        // Nothing happens before setSize, or when the frame itself is passed, since it would be
        // drawn onto itself.
        if (canvas != null && bitmap != null && bitmap != frame) {
            // A null src takes the whole bitmap. A different aspect ratio is stretched, not
            // cropped.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, frame.getWidth(), frame.getHeight()), bitmapPaint);
        }
    }

    public void clear(int color) {
        if (canvas != null) {
            canvas.drawColor(color);
        }
    }

    @Override
    public int getWidth() {
        return frame == null ? 0 : frame.getWidth();
    }

    @Override
    public int getHeight() {
        return frame == null ? 0 : frame.getHeight();
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst) {
        if (canvas == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Global alpha 0..1 maps to paint alpha 0..255; for example, 0.5 gives Math.round(127.5) =
        // 128.
        bitmapPaint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
    }

    /** Draws {@code src} (in bitmap pixels, fractional) of {@code bitmap} into {@code dst}. */
    public void drawBitmap(Bitmap bitmap, RectF src, RectF dst) {
        // RectF.round rounds each edge. For example, (10.4, 0.5, 99.6, 50.5) becomes (10, 1, 100,
        // 51).
        Rect whole = new Rect();
        src.round(whole);
        drawBitmap(bitmap, whole, dst);
    }

    @Override
    public void fillRect(RectF rect, int color) {
        if (canvas == null) {
            return;
        }
        fillPaint.setColor(color);
        // setColor also overwrites the paint alpha, so the alpha is set after it. Colour alpha 200
        // at global 0.5 gives 100.
        fillPaint.setAlpha(Math.round(Color.alpha(color) * alpha));
        canvas.drawRect(rect, fillPaint);
    }

    public void drawLine(float x1, float y1, float x2, float y2, LinePaint paint) {
        if (canvas == null) {
            return;
        }
        linePaint.setColor(paint.color);
        // Same order as fillRect: the colour first, then its alpha scaled by the global alpha.
        linePaint.setAlpha(Math.round(Color.alpha(paint.color) * alpha));
        linePaint.setStrokeWidth(paint.strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    @Override
    public void setAlpha(float alpha) {
        // Clamping keeps the derived paint alpha within 0..255 for any input.
        this.alpha = Math.max(0f, Math.min(1f, alpha));
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void save() {
        // Before the first setSize there is no canvas, and every transform call is ignored.
        if (canvas != null) {
            canvas.save();
        }
    }

    @Override
    public void restore() {
        if (canvas != null) {
            canvas.restore();
        }
    }

    @Override
    public void translate(float dx, float dy) {
        if (canvas != null) {
            canvas.translate(dx, dy);
        }
    }

    @Override
    public void scale(float sx, float sy, float px, float py) {
        if (canvas != null) {
            canvas.scale(sx, sy, px, py);
        }
    }
}
