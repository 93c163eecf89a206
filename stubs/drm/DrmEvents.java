// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher (dead copy in app.tasks.TaskRunnable kind 3).
package drm;

import source.MediaPeriodKey;

public final class DrmEvents {
    public int windowIndex;
    public MediaPeriodKey periodId;
}
