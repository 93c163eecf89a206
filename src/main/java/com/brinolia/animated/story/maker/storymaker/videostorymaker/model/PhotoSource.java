package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered photos of a slideshow. {@link #prepare(PrepareListener)} makes sure every photo is
 * on the device and reports once all of them answered, with the photos that failed; a movie
 * shows another photo in place of a failed one.
 */
public class PhotoSource implements OnDataLoadListener {

    /** Told when every photo of a {@link #prepare} round has answered. */
    public interface PrepareListener {
        void onPrepared(PhotoSource source, int ready, List<PhotoData> failed);
    }

    /**
     * photos keeps the order it was given in. failed, pending and ready belong to the current
     * prepare round only.
     */
    private final List<PhotoData> photos = new ArrayList<>();
    private final List<PhotoData> failed = new ArrayList<>();
    private PrepareListener listener;
    private int pending;
    private int ready;

    public PhotoSource(List<? extends PhotoData> photoDataList) {
        if (photoDataList != null) {
            photos.addAll(photoDataList);
        }
    }

    public synchronized int size() {
        return photos.size();
    }

    public synchronized PhotoData get(int index) {
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    public synchronized List<PhotoData> getPhotos() {
        return new ArrayList<>(photos);
    }

    /**
     * Asks every photo for its local state. A photo that is already local (or being decoded, or
     * decoded) answers at once, as does one that failed before; an empty source reports at once.
     */
    public void prepare(PrepareListener prepareListener) {
        List<PhotoData> round;
        // The listener, the counters and a copy of the list are reset together under the lock. The
        // photos are asked outside it, so answers on other threads see a finished reset.
        synchronized (this) {
            this.listener = prepareListener;
            failed.clear();
            ready = 0;
            pending = photos.size();
            round = new ArrayList<>(photos);
        }
        // With no photos no answer would ever arrive, so the listener is told here with zero
        // ready.
        if (round.isEmpty()) {
            if (prepareListener != null) {
                prepareListener.onPrepared(this, 0, new ArrayList<>());
            }
            return;
        }
        for (PhotoData photoData : round) {
            int state = photoData.getState();
            // An earlier failure is reported again without a new load attempt.
            if (state == PhotoData.STATE_ERROR) {
                onLoadFailed(photoData);
            } else if (state >= PhotoData.STATE_LOCAL) {
                onDataReady(photoData);
            } else {
                // Only a remote photo (state 0) is loaded, and it answers later through this
                // source's callbacks.
                photoData.load(PhotoData.STATE_LOCAL, this);
            }
        }
    }

    @Override
    public void onDataReady(PhotoData photoData) {
        synchronized (this) {
            ready++;
        }
        answered();
    }

    @Override
    public void onBitmapLoaded(PhotoData photoData, Bitmap bitmap) {
    }

    @Override
    public void onLoadFailed(PhotoData photoData) {
        synchronized (this) {
            failed.add(photoData);
        }
        answered();
    }

    /**
     * Runs once per answer. Example: of 3 photos, if 2 are ready and 1 fails, the third answer
     * reports ready 2 and a failed list of 1.
     */
    private void answered() {
        PrepareListener done = null;
        int readyCount;
        List<PhotoData> failedNow;
        synchronized (this) {
            pending--;
            readyCount = ready;
            // The failed list is copied, so a later prepare that clears failed does not change
            // what this listener received.
            failedNow = new ArrayList<>(failed);
            if (pending == 0) {
                done = listener;
            }
        }
        // The listener is called outside the lock, so other threads are not held up while it runs.
        if (done != null) {
            done.onPrepared(this, readyCount, failedNow);
        }
    }
}
