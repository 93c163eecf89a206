// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher as the copied forwarding listeners name it: calls each listener at once for its window and period.
package source;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class PurchaseUpdateHandler {

    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final RatioHolder periodId;

    public PurchaseUpdateHandler(CopyOnWriteArrayList listeners, int windowIndex, RatioHolder periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void loadStarted(LoadInfo loadInfo, AppContext loadData) {
        for (Object listener : listeners) {
            ((SourceEventListener) listener).onLoadStarted(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadCompleted(LoadInfo loadInfo, AppContext loadData) {
        for (Object listener : listeners) {
            ((SourceEventListener) listener).onLoadCompleted(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadCanceled(LoadInfo loadInfo, AppContext loadData) {
        for (Object listener : listeners) {
            ((SourceEventListener) listener).onLoadCanceled(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public void loadError(LoadInfo loadInfo, AppContext loadData, IOException error, boolean wasCanceled) {
        for (Object listener : listeners) {
            ((SourceEventListener) listener).onLoadError(windowIndex, periodId, loadInfo, loadData, error, wasCanceled);
        }
    }

    public void downstreamFormatChanged(AppContext loadData) {
        for (Object listener : listeners) {
            ((SourceEventListener) listener).onDownstreamFormatChanged(windowIndex, periodId, loadData);
        }
    }
}
