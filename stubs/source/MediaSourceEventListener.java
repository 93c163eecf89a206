// Stand-in for ExoPlayer's MediaSourceEventListener (TemplateStore kinds 9, 10 implement it; app/tasks/TaskRunnable kind 4 calls onUpstreamDiscarded).
package source;

import java.io.IOException;

public interface MediaSourceEventListener {

    /**
     * These are abstract here; ExoPlayer gives them default empty bodies.
     */
    void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);

    // Upstream data was discarded; periodId is the MediaPeriodId and loadData the MediaLoadData,
    // under whatever names the caller holds them. Ignored unless overridden.
    default void onUpstreamDiscarded(int windowIndex, Object periodId, Object loadData) {
    }
}
