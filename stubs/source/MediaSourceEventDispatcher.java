// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher, as the copied forwarding listeners (TemplateStore kinds 9, 10) use it: calls each listener at once for its window and period.
package source;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls each listener directly on the caller's thread with this dispatcher's window index and
 * period id, where ExoPlayer posts each call to the handler registered with that listener.
 */
public class MediaSourceEventDispatcher {

    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public MediaSourceEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void loadStarted(LoadEventInfo loadInfo, MediaLoadData loadData) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadStarted(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadCompleted(LoadEventInfo loadInfo, MediaLoadData loadData) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadCompleted(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadCanceled(LoadEventInfo loadInfo, MediaLoadData loadData) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadCanceled(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadError(LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onLoadError(windowIndex, periodId, loadInfo, loadData, error, wasCanceled);
        }
    }

    public void downstreamFormatChanged(MediaLoadData loadData) {
        for (Object listener : listeners) {
            ((MediaSourceEventListener) listener).onDownstreamFormatChanged(windowIndex, periodId, loadData);
        }
    }
}
