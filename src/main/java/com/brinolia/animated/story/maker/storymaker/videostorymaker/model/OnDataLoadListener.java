package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.graphics.Bitmap;

/**
 * Progress of one {@link PhotoData} load, reported on the main thread.
 */
public interface OnDataLoadListener {
    /** The photo's file is available on the device. */
    void onDataReady(PhotoData photoData);

    /** The photo was decoded; {@code bitmap} is its pixels. */
    void onBitmapLoaded(PhotoData photoData, Bitmap bitmap);

    /** The photo could not be decoded. */
    void onLoadFailed(PhotoData photoData);
}
