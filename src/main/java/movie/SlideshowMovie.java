package movie;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoSource;

import java.util.ArrayList;
import java.util.List;

import app.template.TemplateStore;
import segments.MovieSegment;
import slideshow.MovieRenderer;

/**
 * A slideshow movie: its photos, its segments laid end to end, and the renderer that draws it.
 * The photos are handed out to the segments in order, starting over when a movie needs more
 * photos than it has.
 */
public class SlideshowMovie {
    /**
     * May be null. Photo allocation and firstUsablePhoto then do nothing and return null.
     */
    public final PhotoSource source;
    public final List<MovieSegment> segments = new ArrayList<>();
    /** Total play time in milliseconds. */
    public int duration;
    /** The renderer the movie's frames are drawn by; null while none is attached. */
    public MovieRenderer controller;
    /** Finds the neighbours of a segment (a segment picker over {@link #segments}). */
    public final TemplateStore timeline;

    public SlideshowMovie(PhotoSource source, List<? extends MovieSegment> movieSegments) {
        this.source = source;
        // The segments are copied into this movie's own list; later changes to movieSegments are
        // not seen.
        segments.addAll(movieSegments);
        allocatePhotos();
        computeDuration();
        // Made last, after the segments, photos and duration are set, since it is handed this
        // movie.
        timeline = new TemplateStore(this);
    }

    /** Hands the source's photos out to the segments, in order. */
    public void allocatePhotos() {
        // With no photos, allocate is not called, and the segments keep whatever photos they had.
        if (source == null || source.size() == 0) {
            return;
        }
        int index = 0;
        for (MovieSegment segment : segments) {
            List<PhotoData> photos = new ArrayList<>();
            // Wraps around. With 3 photos, segments needing 2 and 2 get photos 0,1 and 2,0.
            for (int required = segment.getRequiredPhotoNum(); required > 0; required--) {
                if (index >= source.size()) {
                    index = 0;
                }
                photos.add(source.get(index++));
            }
            // Called for every segment, with an empty list when it needs no photos.
            segment.allocate(photos);
        }
    }

    /**
     * Also links each segment back to this movie, so a segment added later needs this call.
     */
    public int computeDuration() {
        int total = 0;
        for (MovieSegment segment : segments) {
            segment.project = this;
            total += segment.getDuration();
        }
        duration = total;
        return total;
    }

    /** The segment playing at {@code elapsed} ms; the last one at or past the end. */
    public MovieSegment segmentAt(int elapsed) {
        if (segments.isEmpty()) {
            return null;
        }
        int start = 0;
        for (MovieSegment segment : segments) {
            // Start inclusive, end exclusive. With lengths 1000 and 2000, 1000 ms is in the second
            // segment. A zero-length segment never matches.
            if (elapsed >= start && elapsed < start + segment.getDuration()) {
                return segment;
            }
            start += segment.getDuration();
        }
        // Before 0 gives the first segment; at or past the total gives the last.
        return elapsed < 0 ? segments.get(0) : segments.get(segments.size() - 1);
    }

    /** How far (0..1) {@code segment} has played at {@code elapsed} ms. */
    public float progressOf(MovieSegment segment, int elapsed) {
        int start = 0;
        for (MovieSegment each : segments) {
            if (each == segment) {
                // A segment with no length counts as finished, which avoids dividing by zero.
                if (each.getDuration() <= 0) {
                    return 1f;
                }
                // A segment starting at 1000 ms that lasts 2000 ms is at 0.25 at 1500 ms; the
                // value is clamped to 0..1.
                float progress = (elapsed - start) / (float) each.getDuration();
                return Math.max(0f, Math.min(1f, progress));
            }
            start += each.getDuration();
        }
        // A segment that is not in this movie reads as 0.
        return 0f;
    }

    public MovieSegment previousOf(MovieSegment segment) {
        return timeline.getPreviousSegment(segment);
    }

    /** The segment after {@code segment}, the first one after the last. */
    public MovieSegment nextOf(MovieSegment segment) {
        int index = segments.indexOf(segment);
        // A lone segment has no next segment, not itself.
        if (index < 0 || segments.size() < 2) {
            return null;
        }
        // The last segment's next is the first.
        return segments.get((index + 1) % segments.size());
    }

    /** The segment to prepare while the one at {@code elapsed} ms plays. */
    public MovieSegment upcomingAt(int elapsed) {
        return segments.isEmpty() ? null : timeline.getSegmentAt(elapsed);
    }

    /** A photo of the movie that has not failed to load, or null. */
    public PhotoData firstUsablePhoto() {
        if (source == null) {
            return null;
        }
        for (int i = 0; i < source.size(); i++) {
            PhotoData photoData = source.get(i);
            // Any state other than STATE_ERROR counts as usable.
            if (photoData.getState() != PhotoData.STATE_ERROR) {
                return photoData;
            }
        }
        return null;
    }

    /** Draws the frame at {@code elapsed} ms with the attached renderer. */
    public void updateProgress(int elapsed) {
        // With no renderer attached, nothing is drawn.
        if (controller != null) {
            controller.drawFrame(elapsed);
        }
    }
}
