// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher, as the copied forwarding listeners (TemplateStore kinds 9, 10) use it: calls each listener at once for its window and period.
package session;

import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaPeriodId;

/**
 * Calls each listener directly on the caller's thread with this dispatcher's window index and
 * period id, where ExoPlayer posts each call to the handler registered with that listener.
 */
public class DrmEventDispatcher {

    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public DrmEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void drmSessionAcquired(int state) {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmSessionAcquired(windowIndex, periodId, state);
        }
    }

    public void drmKeysLoaded() {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmKeysLoaded(windowIndex, periodId);
        }
    }

    public void drmSessionManagerError(Exception error) {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmSessionManagerError(windowIndex, periodId, error);
        }
    }

    public void drmKeysRestored() {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmKeysRestored(windowIndex, periodId);
        }
    }

    public void drmKeysRemoved() {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmKeysRemoved(windowIndex, periodId);
        }
    }

    public void drmSessionReleased() {
        for (Object listener : listeners) {
            ((DrmSessionEventListener) listener).onDrmSessionReleased(windowIndex, periodId);
        }
    }
}
