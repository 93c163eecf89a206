// Stand-in for ExoPlayer's MediaSourceEventListener as the library copies name it (TemplateStore kinds 9, 10 implement it; app/tasks/TaskRunnable kind 4 calls onMediaData = onUpstreamDiscarded).
package source;

import java.io.IOException;

public interface SourceEventListener {

    void onLoadStarted(int windowIndex, RatioHolder periodId, LoadInfo loadInfo, AppContext loadData);

    void onLoadCompleted(int windowIndex, RatioHolder periodId, LoadInfo loadInfo, AppContext loadData);

    void onLoadCanceled(int windowIndex, RatioHolder periodId, LoadInfo loadInfo, AppContext loadData);

    void onLoadError(int windowIndex, RatioHolder periodId, LoadInfo loadInfo, AppContext loadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, RatioHolder periodId, AppContext loadData);

    // Upstream data was discarded; periodId is the MediaPeriodId and loadData the MediaLoadData,
    // under whatever names the caller holds them. Ignored unless overridden.
    default void onMediaData(int windowIndex, Object periodId, Object loadData) {
    }
}
