package slideshow;

import android.graphics.Bitmap;
import android.graphics.Color;

import canvas.GlCanvas;
import filters.MovieFilter;
import movie.SlideshowMovie;
import segments.MovieSegment;

/**
 * Draws a slideshow movie frame by frame: it picks the segment playing at the given time,
 * prepares the one after it, draws the segment on its canvas and applies the chosen filter.
 */
public class MovieRenderer {
    /** Guards {@link #movieFilter}, which the UI changes while frames are drawn. */
    public final Object lock = new Object();
    /** The filter applied to every frame; null for none. */
    public MovieFilter movieFilter;
    /** The movie drawn; null until one is attached. */
    public SlideshowMovie movie;
    /** The canvas the frames are drawn on. */
    public final GlCanvas canvas = new GlCanvas();

    protected int width;
    protected int height;
    private MovieSegment current;
    private MovieSegment upcoming;

    /** Draws {@code config} from now on. */
    public void attach(SlideshowMovie config) {
        movie = config;
        current = null;
        upcoming = null;
        // Segments get their bounds here or in setViewport, whichever happens last. applyBounds
        // does nothing until the size is known.
        applyBounds();
    }

    /** Called once the drawing surface exists. */
    public void prepare() {
        canvas.clear(Color.BLACK);
    }

    public void setViewport(int viewWidth, int viewHeight) {
        width = viewWidth;
        height = viewHeight;
        canvas.setSize(viewWidth, viewHeight);
        applyBounds();
    }

    private void applyBounds() {
        SlideshowMovie movie = this.movie;
        if (movie == null || width <= 0 || height <= 0) {
            return;
        }
        for (MovieSegment segment : movie.segments) {
            segment.setBounds(0, 0, width, height);
        }
    }

    /** The movie reached {@code elapsed} ms; draws that frame. */
    public void drawFrame(int elapsed) {
        drawMovieFrame(elapsed);
    }

    /** Draws the frame at {@code elapsed} ms on {@link #canvas}. */
    public void drawMovieFrame(int elapsed) {
        SlideshowMovie movie = this.movie;
        // There is no frame until the canvas has a size, so nothing is drawn before that.
        if (movie == null || canvas.getFrame() == null) {
            return;
        }
        MovieSegment segment = pickSegment(movie, elapsed);
        canvas.clear(Color.BLACK);
        canvas.setAlpha(1f);
        if (segment != null) {
            segment.drawFrame(canvas, movie.progressOf(segment, elapsed));
        }
        MovieFilter filter;
        // Only the read is locked. The filter itself runs outside the lock.
        synchronized (lock) {
            filter = movieFilter;
        }
        if (filter != null) {
            Bitmap frame = canvas.getFrame();
            // The filter's output replaces the canvas frame, and getFrame then returns it.
            canvas.setFrame(filter.apply(frame));
        }
    }

    /** The frame drawn last; null before the viewport is known. */
    public Bitmap getFrame() {
        return canvas.getFrame();
    }

    private MovieSegment pickSegment(SlideshowMovie movie, int elapsed) {
        // At time 0 the tracked segments are forgotten, so a restart starts them again instead of
        // treating them as already current.
        if (elapsed == 0) {
            current = null;
            upcoming = null;
        }
        MovieSegment segment = movie.segmentAt(elapsed);
        // The segment left behind gets onEnd, then finish. A TransitionSegment releases its
        // previous segment in onEnd.
        if (segment != current) {
            if (current != null) {
                current.onEnd();
                current.finish();
            }
            current = segment;
        }
        MovieSegment next = movie.upcomingAt(elapsed);
        // Each upcoming segment is started once, ahead of time, so its pictures load before it
        // plays.
        if (next != null && next != upcoming) {
            next.start();
            upcoming = next;
        }
        return segment;
    }

    /** Releases every segment of the movie. */
    public void releaseSegments() {
        SlideshowMovie movie = this.movie;
        if (movie == null) {
            return;
        }
        for (MovieSegment segment : movie.segments) {
            // finished is forced to true so that segments held by a transition are released as
            // well.
            segment.finished = true;
            segment.finish();
        }
        current = null;
        upcoming = null;
    }
}
