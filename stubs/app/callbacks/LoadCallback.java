// Stand-in for Google Mobile Ads' AdLoadCallback (not served): the outcome of an ad load. The
// stand-in loads always end in onLoadFailed with "no fill".
package app.callbacks;

import events.TaskInfo;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(TaskInfo error) {
    }
}
