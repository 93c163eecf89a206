// Stand-in for ExoPlayer's DrmSessionEventListener as the copied forwarding listeners (TemplateStore kinds 9, 10) name it.
package session;

import source.RatioHolder;

public interface SessionEventListener {

    void onSessionAcquired(int windowIndex, RatioHolder periodId, int state);

    void onKeysLoaded(int windowIndex, RatioHolder periodId);

    void onSessionError(int windowIndex, RatioHolder periodId, Exception error);

    void onKeysRestored(int windowIndex, RatioHolder periodId);

    void onKeysRemoved(int windowIndex, RatioHolder periodId);

    void onSessionReleased(int windowIndex, RatioHolder periodId);
}
