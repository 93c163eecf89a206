package segments;

import canvas.DrawTarget;

/**
 * Passes from the segment before it to the segment after it. It shows no photo of its own: it
 * draws the previous segment's last frame and the next segment's first frame, each through
 * {@link #drawTransition}. While it plays, the previous segment is kept from releasing.
 */
public abstract class TransitionSegment extends MovieSegment {
    protected MovieSegment previous;
    protected MovieSegment next;

    protected TransitionSegment(int duration) {
        this.duration = duration;
    }

    @Override
    public int getRequiredPhotoNum() {
        return 0;
    }

    @Override
    protected void onStart() {
        previous = project == null ? null : project.previousOf(this);
        next = project == null ? null : project.nextOf(this);
        if (previous != null) {
            // MovieRenderer finishes the previous segment when this transition becomes current,
            // but its last frame is still drawn here, so its release is held back.
            previous.finished = false;
        }
        // The next photo is needed from the first frame of the transition on.
        if (next != null && next != previous) {
            next.start();
        }
        visible = true;
        // Success is reported at once, without waiting for the next segment to load.
        notifyPrepared(true);
    }

    @Override
    public void onEnd() {
        if (previous != null) {
            // This allows the release held back in onStart and performs it now.
            previous.finished = true;
            previous.finish();
        }
    }

    @Override
    public void render(Object painter, float progress) {
        drawTransition((DrawTarget) painter, progress);
    }

    protected abstract void drawTransition(DrawTarget canvas, float progress);

    protected final void drawPrevious(DrawTarget canvas) {
        if (previous != null) {
            // The previous segment is drawn at its end (1) and the next at its start (0), so the
            // frames on both sides of the transition line up.
            previous.drawFrame(canvas, 1f);
        }
    }

    protected final void drawNext(DrawTarget canvas) {
        if (next != null) {
            next.drawFrame(canvas, 0f);
        }
    }
}
