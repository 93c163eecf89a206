package segments;

import canvas.DrawTarget;

/**
 * Zooms between two photos: zooming in grows the next photo from the centre over the previous
 * one; zooming out shrinks the previous photo into the centre, uncovering the next one.
 */
public class ScaleTransitionSegment extends TransitionSegment {
    private final boolean zoomIn;

    public ScaleTransitionSegment(boolean zoomIn, int duration) {
        super(duration);
        this.zoomIn = zoomIn;
    }

    @Override
    protected void drawTransition(DrawTarget canvas, float progress) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        if (zoomIn) {
            drawPrevious(canvas);
            // At progress 0 the next photo would have no size, so it is not drawn.
            if (progress > 0f) {
                canvas.save();
                canvas.scale(progress, progress, cx, cy);
                drawNext(canvas);
                canvas.restore();
            }
        } else {
            // The next photo is drawn underneath. The previous one shrinks around the centre and
            // is skipped once its scale reaches 0.
            drawNext(canvas);
            float scale = 1f - progress;
            if (scale > 0f) {
                canvas.save();
                canvas.scale(scale, scale, cx, cy);
                drawPrevious(canvas);
                canvas.restore();
            }
        }
    }
}
