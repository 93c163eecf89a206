// Stand-in for ExoPlayer's DrmSessionEventListener (TemplateStore kinds 9, 10 implement it).
package session;

import source.MediaPeriodId;

/**
 * Every method is abstract here; ExoPlayer's all have defaults.
 */
public interface DrmSessionEventListener {

    void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);
}
