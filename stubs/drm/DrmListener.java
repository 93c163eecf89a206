// Stand-in for ExoPlayer's DrmSessionEventListener (dead copy in app.tasks.TaskRunnable kind 3).
package drm;

import source.MediaPeriodKey;

public interface DrmListener {
    void onSessionError(int windowIndex, MediaPeriodKey periodId, Exception error);
}
