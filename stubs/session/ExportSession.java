// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher as the copied forwarding listeners name it: calls each listener at once for its window and period.
package session;

import java.util.concurrent.CopyOnWriteArrayList;

import source.RatioHolder;

public class ExportSession {

    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final RatioHolder periodId;

    public ExportSession(CopyOnWriteArrayList listeners, int windowIndex, RatioHolder periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void sessionAcquired(int state) {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onSessionAcquired(windowIndex, periodId, state);
        }
    }

    public void keysLoaded() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onKeysLoaded(windowIndex, periodId);
        }
    }

    public void sessionError(Exception error) {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onSessionError(windowIndex, periodId, error);
        }
    }

    public void keysRestored() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onKeysRestored(windowIndex, periodId);
        }
    }

    public void keysRemoved() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onKeysRemoved(windowIndex, periodId);
        }
    }

    public void sessionReleased() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onSessionReleased(windowIndex, periodId);
        }
    }
}
