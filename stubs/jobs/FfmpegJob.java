// Stand-in for a lambda of Custom Tabs' wrapped callback stub (not public; nothing to do with
// ffmpeg despite the merged name), whose kind 1 is the only one posted: delivers
// onMessageChannelReady.
package jobs;

import android.os.Bundle;

import browser.CustomTabsCallbackWrapper;

public final class FfmpegJob implements Runnable {
    public final CustomTabsCallbackWrapper wrapper;
    public final int kind;
    public final Bundle extras;

    public FfmpegJob(CustomTabsCallbackWrapper wrapper, int kind, Bundle extras) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.extras = extras;
    }

    @Override
    public void run() {
        wrapper.callback.onMessageChannelReady(extras);
    }
}
