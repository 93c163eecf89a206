package slideshow;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoSource;

import java.util.List;

import movie.SlideshowMovie;
import playback.PlaybackListener;
import segments.MovieSegment;

/**
 * Plays a slideshow movie: it prepares the photos and the first segment, then runs a clock on the
 * main thread that moves the movie on, draws each frame through the renderer, tells the listener
 * and keeps the music in step.
 */
public class SlideShowController {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    /** Time between two frames, in ms (30 frames a second). */
    private static final int FRAME_MS = 1000 / 30;

    public int playState = STATE_IDLE;
    public MusicPlayer musicPlayer = new MusicPlayer();
    public MovieRenderer renderer;
    public SlideshowMovie movie;
    public PlaybackListener listener;
    public boolean looping;
    /** Told when a prepare finished and the movie can play. */
    public PreparedCallback callback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private long startedAt;
    private int position;

    /** Plays {@code movie} from now on; it must be prepared before it plays. */
    public void setMovie(SlideshowMovie movie) {
        // The clock stops and the old movie's segments are released before the new movie is
        // attached. A pending prepare for the old movie is then ignored.
        handler.removeCallbacks(tick);
        playState = STATE_IDLE;
        position = 0;
        if (renderer != null) {
            renderer.releaseSegments();
        }
        this.movie = movie;
        if (renderer != null && movie != null) {
            movie.controller = renderer;
            renderer.attach(movie);
        }
    }

    public void setAudio(Context context, Uri uri) {
        musicPlayer.setDataSource(context, uri);
    }

    /**
     * Starts the movie: it is prepared, and {@link #callback} hears when it can play, which
     * then begins with {@link #update()}.
     */
    public void start() {
        prepare();
    }

    /** Loads the photos and the first segment, then tells {@link #callback}. */
    public void prepare() {
        if (movie == null || movie.source == null) {
            // Without a photo source this throws instead of setting STATE_ERROR.
            throw new NullPointerException("PhotoSource is null!");
        }
        final SlideshowMovie movie = this.movie;
        playState = STATE_PREPARING;
        movie.source.prepare(new PhotoSource.PrepareListener() {
            @Override
            public void onPrepared(PhotoSource source, int ready, List<PhotoData> failed) {
                // A prepare that finishes for a movie replaced meanwhile is dropped.
                if (movie != SlideShowController.this.movie) {
                    return;
                }
                // No usable photo sets STATE_ERROR, and callback is never told.
                if (source.size() == 0 || ready == 0) {
                    playState = STATE_ERROR;
                    return;
                }
                if (!failed.isEmpty()) {
                    movie.allocatePhotos();
                }
                prepareFirstSegment(movie);
            }
        });
    }

    private void prepareFirstSegment(final SlideshowMovie movie) {
        if (movie.segments.isEmpty()) {
            onReady(movie);
            return;
        }
        final MovieSegment first = movie.segments.get(0);
        // The listener removes itself, so a later start() of an already prepared first segment
        // does not report ready again.
        first.listener = success -> {
            first.listener = null;
            onReady(movie);
        };
        first.start();
    }

    private void onReady(SlideshowMovie movie) {
        if (movie != this.movie) {
            return;
        }
        playState = STATE_PREPARED;
        if (callback != null) {
            callback.onPrepared();
        }
    }

    /** Plays the prepared movie: from where it was paused, else from the beginning. */
    public void update() {
        // States are compared by number: ERROR, IDLE and PREPARING are below PREPARED. COMPLETED
        // is not PAUSED, so it plays again from 0.
        if (movie == null || playState < STATE_PREPARED || playState == STATE_PLAYING) {
            return;
        }
        boolean resumed = playState == STATE_PAUSED;
        if (!resumed) {
            position = 0;
            movie.computeDuration();
        }
        // startedAt is back-dated by position so elapsed time continues. Paused at 4000 ms,
        // playback resumes with elapsed 4000.
        startedAt = SystemClock.uptimeMillis() - position;
        playState = STATE_PLAYING;
        musicPlayer.start();
        if (listener != null) {
            if (resumed) {
                listener.onPlaybackResumed();
            } else {
                listener.onPlaybackStarted();
            }
        }
        // Removing first keeps only one tick chain running.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Plays or resumes, as the play button does. */
    public void play() {
        update();
    }

    public void pause() {
        if (playState != STATE_PLAYING) {
            return;
        }
        handler.removeCallbacks(tick);
        // This stores the time reached so update() resumes there.
        position = (int) (SystemClock.uptimeMillis() - startedAt);
        playState = STATE_PAUSED;
        musicPlayer.pause();
        if (listener != null) {
            listener.onPlaybackPaused();
        }
    }

    /** Stops: pauses and goes back to the beginning. */
    public void release() {
        // A movie that is not yet prepared has nothing to stop. Afterwards a playing movie is
        // PAUSED at 0, so play() resumes from the beginning.
        if (playState < STATE_PREPARED) {
            return;
        }
        pause();
        musicPlayer.stop();
        seekTo(0);
    }

    public void seekTo(int movieTime) {
        position = movieTime;
        // startedAt moves too, so a seek while playing continues from movieTime on the next tick.
        // The music is not moved.
        startedAt = SystemClock.uptimeMillis() - movieTime;
        showFrame(movieTime);
    }

    public int getPosition() {
        return playState == STATE_PLAYING ? (int) (SystemClock.uptimeMillis() - startedAt) : position;
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    private void showFrame(int elapsed) {
        if (listener != null) {
            listener.onProgressChanged(elapsed);
        }
        if (movie != null) {
            movie.updateProgress(elapsed);
        }
    }

    private void onTick() {
        if (playState != STATE_PLAYING || movie == null) {
            return;
        }
        int elapsed = (int) (SystemClock.uptimeMillis() - startedAt);
        int duration = movie.duration;
        // Looping restarts the clock and the music at 0. A duration of 0 never loops, so an empty
        // movie completes.
        if (elapsed >= duration) {
            if (looping && duration > 0) {
                elapsed = 0;
                startedAt = SystemClock.uptimeMillis();
                musicPlayer.stop();
                musicPlayer.start();
            } else {
                // The last frame is shown at exactly duration, and the chain ends because no tick
                // is posted.
                position = duration;
                showFrame(duration);
                playState = STATE_COMPLETED;
                musicPlayer.stop();
                if (listener != null) {
                    listener.onPlaybackCompleted();
                }
                return;
            }
        }
        position = elapsed;
        showFrame(elapsed);
        // The next tick comes after FRAME_MS (33 ms). elapsed is read from the clock each time, so
        // a late tick skips time instead of slowing the movie.
        handler.postDelayed(tick, FRAME_MS);
    }
}
