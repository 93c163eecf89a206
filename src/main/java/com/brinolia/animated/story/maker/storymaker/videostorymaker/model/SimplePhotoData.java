/*
 * Decodes a photo's bitmap and moves it through the load states inherited from PhotoData. load
 * records the wanted target state, then either answers at once from the current state or submits a
 * task to the shared pool. loadData decodes and posts the outcome to the main thread through
 * mHandler, while prepare decodes on the calling thread with no callbacks. decodeUri picks the
 * source from the uri prefix.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import tasks.ExecutorTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a bitmap from a drawable, file or http uri on a pool of four threads shared by all photos,
 * then sends listener callbacks on the main thread.
 */
public class SimplePhotoData extends PhotoData {
    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService mPool = Executors.newFixedThreadPool(4);

    public SimplePhotoData(Context context, String uri) {
        super(uri);
        // Stores the application context, so a long-lived photo does not keep the caller's context
        // alive; decodeUri uses it only for resources.
        this.mContext = context.getApplicationContext();
    }

    public static void prepare(SimplePhotoData photoData) {
        // Runs synchronously and sets STATE_BITMAP whatever decodeUri returns, so mBitmap may be
        // null afterwards and no listener is told.
        photoData.mState = STATE_LOADING;
        photoData.mBitmap = photoData.decodeUri(photoData.mUri);
        photoData.mState = STATE_BITMAP;
    }

    public static void loadData(final SimplePhotoData photoData, final OnDataLoadListener listener) {
        photoData.mState = STATE_LOADING;
        photoData.mBitmap = photoData.decodeUri(photoData.mUri);
        if (photoData.mBitmap != null) {
            // Only a target of STATE_LOCAL or STATE_BITMAP updates mState here; any other target
            // leaves it at STATE_LOADING.
            if (photoData.mTargetState == STATE_LOCAL) {
                photoData.mState = STATE_LOCAL;
            } else if (photoData.mTargetState == STATE_BITMAP) {
                photoData.mState = STATE_BITMAP;
            }
            if (listener != null) {
                photoData.mHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // mTargetState is read when the runnable runs, not when it is posted.
                        // onDataReady fires for any target at or above STATE_LOCAL in the ordering
                        // of the constants, so a single target can trigger both callbacks.
                        if (photoData.mTargetState >= STATE_LOCAL) {
                            listener.onDataReady(photoData);
                        }
                        if (photoData.mTargetState == STATE_BITMAP) {
                            listener.onBitmapLoaded(photoData, photoData.mBitmap);
                        }
                    }
                });
                return;
            }
            return;
        }
        photoData.mState = STATE_ERROR;
        if (listener != null) {
            photoData.mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    listener.onLoadFailed(photoData);
                }
            });
        }
    }

    @Override
    public final void load(int targetState, final OnDataLoadListener listener) {
        // Recorded before branching, because loadData later reads this field to choose the final
        // state and callbacks.
        this.mTargetState = targetState;
        switch (this.mState) {
            case STATE_REMOTE:
            case STATE_ERROR:
                this.mPool.submit(new ExecutorTask(19, this, listener));
                return;
            // A local photo still needs a background decode to reach STATE_BITMAP. When only
            // STATE_LOCAL is wanted, the listener is called at once on the caller's thread rather
            // than posted.
            case STATE_LOCAL:
                if (targetState == STATE_BITMAP) {
                    this.mPool.submit(new ExecutorTask(19, this, listener));
                    return;
                } else if (targetState == STATE_LOCAL && listener != null) {
                    listener.onDataReady(this);
                    return;
                } else {
                    return;
                }
            case STATE_BITMAP:
                if (targetState == STATE_BITMAP && listener != null) {
                    listener.onBitmapLoaded(this, this.mBitmap);
                    return;
                } else if (targetState == STATE_LOCAL && listener != null) {
                    listener.onDataReady(this);
                    return;
                } else {
                    return;
                }
            // Other states, such as STATE_LOADING, return with no callback and no new task.
            default:
                return;
        }
    }

    public final Bitmap decodeUri(String uri) {
        if (uri.startsWith("drawable://")) {
            return BitmapFactory.decodeResource(this.mContext.getResources(), Integer.parseInt(uri.substring(11)));
        }
        if (uri.startsWith("file://")) {
            return BitmapFactory.decodeFile(uri.substring(7));
        }
        // Any failure while connecting or decoding is printed and yields null. The stream is
        // closed in finally whether decoding worked or not.
        if (uri.startsWith("http")) {
            Bitmap bitmap = null;
            InputStream inputStream = null;
            try {
                inputStream = ((HttpURLConnection) new URL(uri).openConnection()).getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }
        // A uri with no known prefix is treated as a plain file path; a null uri throws at the
        // first startsWith.
        return BitmapFactory.decodeFile(uri);
    }
}
