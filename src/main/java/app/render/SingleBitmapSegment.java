/*
 * Shows one photo, centre-cropped to the segment's bounds. onStart takes photo 0 and waits while
 * another segment decodes it, then asks for the bitmap and reports readiness through
 * notifyPrepared. A decoded bitmap is wrapped in a TextureFrame, cropped on each bounds change and
 * drawn by drawCurl. onRelease drops both the frame and the photo's bitmap, so a later start
 * decodes the file again.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.OnDataLoadListener;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoData;

import canvas.DrawTarget;
import canvas.TextureFrame;
import segments.MovieSegment;

/**
 * A segment that shows one photo, centre-cropped to the viewport. Subclasses animate it.
 */
public class SingleBitmapSegment extends MovieSegment {
    /**
     * The retry repeats every RETRY_MS until the photo leaves the loading state or the segment is
     * released.
     */
    private static final long RETRY_MS = 20;

    /** The decoded photo; null until prepared. */
    public TextureFrame textureFrame;

    public SingleBitmapSegment() {
    }

    public SingleBitmapSegment(int duration) {
        this.duration = duration;
    }

    @Override
    public int getRequiredPhotoNum() {
        return 1;
    }

    @Override
    public void onStart() {
        PhotoData photoData = getPhoto(0);
        if (photoData == null) {
            notifyPrepared(false);
            return;
        }
        // The photo is being decoded for another segment: ask again once that decode ended.
        if (photoData.getState() == PhotoData.STATE_LOADING) {
            // The retry is posted to the main looper, and the isReleased check stops a released
            // segment from loading its photo again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isReleased()) {
                    onStart();
                }
            }, RETRY_MS);
            return;
        }
        photoData.load(PhotoData.STATE_BITMAP, new OnDataLoadListener() {
            @Override
            public void onDataReady(PhotoData data) {
            }

            @Override
            public void onBitmapLoaded(PhotoData data, Bitmap bitmap) {
                // A null bitmap leaves textureFrame null and reports false, so drawCurl draws
                // nothing for this segment.
                if (bitmap != null) {
                    textureFrame = new TextureFrame(bitmap);
                    // onDataPrepared runs after textureFrame is set, so its crop acts on the new
                    // frame.
                    onDataPrepared();
                }
                notifyPrepared(bitmap != null);
            }

            @Override
            public void onLoadFailed(PhotoData data) {
                notifyPrepared(false);
            }
        });
    }

    /**
     * Until this runs, visible stays false and drawCurl returns at once.
     */
    protected void onDataPrepared() {
        visible = true;
        if (textureFrame != null) {
            textureFrame.centerCrop(bounds);
        }
    }

    @Override
    public void render(Object painter, float progress) {
        // The painter must be a DrawTarget; any other object throws ClassCastException here.
        drawCurl((DrawTarget) painter, progress);
    }

    /** Draws the photo; subclasses draw their animation at {@code progress}. */
    public void drawCurl(DrawTarget target, float progress) {
        if (!visible || textureFrame == null || !textureFrame.bind(target)) {
            return;
        }
        // cropRect holds fractional pixels; round gives the int Rect that drawBitmap takes. For a
        // 1000x500 bitmap in 300x300 bounds, the crop is 250,0,750,500.
        Rect crop = new Rect();
        textureFrame.cropRect.round(crop);
        target.drawBitmap(textureFrame.texture.bitmap, crop, bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // A new aspect ratio needs a new crop; before the photo is decoded, onDataPrepared crops
        // instead.
        if (textureFrame != null) {
            textureFrame.centerCrop(bounds);
        }
    }

    @Override
    protected void onRelease() {
        // Releasing the photo's bitmap returns it to the local state, so the next onStart decodes
        // the file again.
        if (textureFrame != null) {
            textureFrame.recycle();
        }
        textureFrame = null;
        PhotoData photoData = getPhoto(0);
        if (photoData != null) {
            photoData.releaseBitmap();
        }
    }
}
