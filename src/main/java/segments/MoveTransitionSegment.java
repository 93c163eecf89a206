package segments;

import canvas.DrawTarget;

/**
 * Slides the next photo in while the previous one slides out, in one of four directions.
 */
public class MoveTransitionSegment extends TransitionSegment {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    private final int direction;

    public MoveTransitionSegment(int direction, int duration) {
        super(duration);
        this.direction = direction;
    }

    @Override
    protected void drawTransition(DrawTarget canvas, float progress) {
        // Unit vector of the movement: LEFT moves the pictures towards the left edge.
        float dx = direction == LEFT ? -1f : direction == RIGHT ? 1f : 0f;
        // Any other direction value gives no movement at all.
        float dy = direction == UP ? -1f : direction == DOWN ? 1f : 0f;
        float width = bounds.width();
        float height = bounds.height();

        canvas.save();
        // The previous photo moves out by progress times a full width or height.
        canvas.translate(dx * width * progress, dy * height * progress);
        drawPrevious(canvas);
        canvas.restore();

        canvas.save();
        // The next photo starts one full width or height away on the opposite side. For LEFT at
        // progress 0.25, it sits 0.75 of the width to the right.
        canvas.translate(-dx * width * (1f - progress), -dy * height * (1f - progress));
        drawNext(canvas);
        canvas.restore();
    }
}
