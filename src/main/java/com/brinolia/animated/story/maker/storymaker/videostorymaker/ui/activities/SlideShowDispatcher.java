/*
 * Handles list selections and player-ready events for SlideShowActivity by mode. In mode 0, a
 * picked transition rebuilds and re-prepares the movie; other modes apply a picked filter to the
 * renderer. onPrepared hands a DispatchRunnable to the UI thread, with a code chosen by mode.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.android.gms.internal.ads.MiscHelpers;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TransferItem;

import app.support.DispatchRunnable;
import listener.ItemSelectListener;
import slideshow.MovieRenderer;
import slideshow.PreparedCallback;

public final class SlideShowDispatcher implements ItemSelectListener, PreparedCallback {
    public final SlideShowActivity activity;
    public final int mode;

    public SlideShowDispatcher(SlideShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPrepared() {
        // Modes 1, 3 and 4 map to codes 21, 22 and 23; every other mode uses 24.
        switch (mode) {
            case 1:
                activity.runOnUiThread(new DispatchRunnable(21, this));
                return;
            case 3:
                activity.runOnUiThread(new DispatchRunnable(22, this));
                return;
            case 4:
                activity.runOnUiThread(new DispatchRunnable(23, this));
                return;
            default:
                activity.runOnUiThread(new DispatchRunnable(24, this));
        }
    }

    @Override
    public final void onItemSelected(Object obj) {
        switch (mode) {
            case 0:
                TransferItem item = (TransferItem) obj;
                activity.transferType = item.type;
                // The player is released and given a new config built from the same source and the
                // new transition; audio is reattached only when one is set.
                activity.player.release();
                activity.mediaConfig = MiscHelpers.buildSlideshowMovie(activity.mediaConfig.source, activity.transferType);
                activity.player.setMovie(activity.mediaConfig);
                if (activity.audioUri != null) {
                    activity.player.setAudio(activity, activity.audioUri);
                }
                // The callback is set before prepare so the prepared event reaches a mode-1
                // dispatcher, which posts code 21.
                activity.player.callback = new SlideShowDispatcher(activity, 1);
                activity.player.prepare();
                return;
            default:
                FilterItem filter = (FilterItem) obj;
                MovieRenderer filterController = activity.renderer;
                // The filter is swapped while holding the renderer's lock, so the write is
                // serialized with other code that synchronizes on that lock.
                synchronized (filterController.lock) {
                    filterController.movieFilter = filter.getFilter();
                }
        }
    }
}
