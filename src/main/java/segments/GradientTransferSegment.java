/*
 * Draws the previous frame fully, then the next one over it at the caller's alpha times progress.
 */
package segments;

import canvas.DrawTarget;

/**
 * Cross-fades from the previous photo to the next one.
 */
public class GradientTransferSegment extends TransitionSegment {

    public GradientTransferSegment(int duration) {
        super(duration);
    }

    @Override
    protected void drawTransition(DrawTarget canvas, float progress) {
        float alpha = canvas.getAlpha();
        drawPrevious(canvas);
        canvas.setAlpha(alpha * progress);
        drawNext(canvas);
        // Puts back the caller's alpha for later drawing.
        canvas.setAlpha(alpha);
    }
}
