package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.graphics.Bitmap;

/**
 * One photo of a slideshow and its loading state. A photo moves from local (its file is on the
 * device) through loading to bitmap (decoded and held in memory); a failed decode sets error.
 */
public abstract class PhotoData {
    public static final int STATE_ERROR = -1;
    public static final int STATE_REMOTE = 0;
    /**
     * There is no state 1. The order matters, because PhotoSource treats any state at or above
     * STATE_LOCAL as the file being on the device.
     */
    public static final int STATE_LOCAL = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_BITMAP = 4;

    protected String mUri;
    protected Bitmap mBitmap;
    protected int mState;
    protected int mTargetState;

    /**
     * The slideshow is built from picked files, so a new photo starts out local: it only needs
     * decoding, not downloading.
     */
    public PhotoData(String uri) {
        this.mUri = uri;
        // mBitmap stays null until a bitmap load succeeds.
        this.mState = STATE_LOCAL;
    }

    public String getUri() {
        return mUri;
    }

    public int getState() {
        return mState;
    }

    /** The decoded bitmap; null until the photo reached the bitmap state. */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Drops the decoded bitmap so the next bitmap request decodes the file again. */
    public void releaseBitmap() {
        // Only a decoded photo is reset to local. A photo that is loading, failed or remote keeps
        // its state.
        if (mState == STATE_BITMAP) {
            mBitmap = null;
            mState = STATE_LOCAL;
        }
    }

    /**
     * Brings the photo to {@code targetState} ({@link #STATE_LOCAL} or {@link #STATE_BITMAP})
     * and reports to {@code listener} on the main thread.
     */
    public abstract void load(int targetState, OnDataLoadListener listener);
}
