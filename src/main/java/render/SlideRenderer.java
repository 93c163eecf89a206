package render;

import java.util.concurrent.atomic.AtomicBoolean;

import movie.SlideshowMovie;
import slideshow.MovieRenderer;

/**
 * A movie renderer that can be released: a release is requested through {@link #cancelFlag} and
 * done on the drawing side at the next frame, after which {@link #finished} is set and nothing
 * is drawn any more.
 */
public class SlideRenderer extends MovieRenderer {
    public volatile boolean finished;
    public AtomicBoolean cancelFlag = new AtomicBoolean(false);

    public SlideRenderer() {
    }

    /** A renderer with the same filter as {@code source}, used to record the movie it shows. */
    public SlideRenderer(MovieRenderer source) {
        // Reads the filter under the source's lock, the same lock MovieRenderer.drawMovieFrame
        // takes to read it.
        synchronized (source.lock) {
            this.movieFilter = source.movieFilter;
        }
    }

    /** Draws {@code config} from now on. */
    public void setSource(SlideshowMovie config) {
        config.controller = this;
        attach(config);
    }

    @Override
    public void drawMovieFrame(int elapsed) {
        // getAndSet clears the request in the same step, so a release asked for once is done only
        // once.
        if (cancelFlag.getAndSet(false)) {
            releaseSegments();
            finished = true;
        }
        // This class never sets finished back to false, so a released renderer draws no further
        // frame.
        if (finished) {
            return;
        }
        super.drawMovieFrame(elapsed);
    }

    /** Asks for the movie's segments to be released at the next frame. */
    public void release() {
        cancelFlag.set(true);
    }
}
