package segments;

import android.graphics.RectF;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoData;

import java.util.ArrayList;
import java.util.List;

import canvas.DrawTarget;
import movie.SlideshowMovie;

/**
 * One timed part of a slideshow movie (a photo shown for a while, or a transition between two
 * photos). The movie lays its segments end to end; each segment is prepared before it plays
 * ({@link #start()}), drawn with its own progress from 0 to 1, and released after it played
 * ({@link #finish()}) unless a neighbour still draws it.
 */
public abstract class MovieSegment {
    /** Play time in milliseconds. */
    public int duration;
    /** The movie this segment belongs to. */
    public SlideshowMovie project;
    /** The viewport the segment draws into. */
    public final RectF bounds = new RectF();
    /** True once the segment's pictures are ready to draw. */
    public volatile boolean visible;
    /** Whether {@link #finish()} really releases; false while a neighbour segment still draws this one. */
    public boolean finished = true;
    /** Told when a {@link #start()} completed. */
    public SegmentListener listener;

    protected final List<PhotoData> allocated = new ArrayList<>();
    protected final List<PhotoData> photos = new ArrayList<>();
    /**
     * This starts true so the first start() prepares. start() clears it and finish() sets it
     * again.
     */
    private boolean released = true;

    public int getDuration() {
        return duration;
    }

    /** How many photos of the movie this segment shows. */
    public abstract int getRequiredPhotoNum();

    /**
     * The photos are copied into this segment's own list and take effect at the next start() from
     * the released state.
     */
    public void allocate(List<PhotoData> photoDataList) {
        allocated.clear();
        allocated.addAll(photoDataList);
    }

    public PhotoData getPhoto(int index) {
        // An index out of range gives null rather than an exception.
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    /**
     * Prepares the segment for playing. A segment already prepared only reports success again.
     */
    public final void start() {
        // An already prepared segment is not loaded again, but the listener still hears success so
        // a waiting caller can go on.
        if (!released) {
            if (listener != null) {
                listener.onSegmentPrepared(true);
            }
            return;
        }
        // The segment is marked prepared before onStart runs, so a start() reached again meanwhile
        // only reports success.
        released = false;
        photos.clear();
        for (PhotoData photoData : allocated) {
            // A photo that could not be loaded is replaced by another one of the movie.
            if (photoData.getState() == PhotoData.STATE_ERROR && project != null) {
                PhotoData other = project.firstUsablePhoto();
                photos.add(other != null ? other : photoData);
            } else {
                photos.add(photoData);
            }
        }
        onStart();
    }

    /** Loads what the segment draws, then reports through {@link #notifyPrepared(boolean)}. */
    protected abstract void onStart();

    protected final void notifyPrepared(boolean success) {
        if (listener != null) {
            listener.onSegmentPrepared(success);
        }
    }

    /** Called when the movie moved past this segment. */
    public void onEnd() {
    }

    /** Releases the segment's pictures, unless {@link #finished} is false. */
    public final void finish() {
        // A segment that is already released, or is held by a neighbour with finished false, is
        // left alone. The neighbour must set finished to true and call finish() again.
        if (released || !finished) {
            return;
        }
        onRelease();
        visible = false;
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    protected void onRelease() {
    }

    /** Draws the frame at {@code progress} (0..1) of this segment on {@code painter}. */
    public abstract void render(Object painter, float progress);

    public void drawFrame(DrawTarget target, float progress) {
        render(target, progress);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }
}
