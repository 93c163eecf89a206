// Stand-in for ExoPlayer's DrmSessionManager as the copied DRM_UNSUPPORTED (MediaPipeline) implements it (the served 2.14.2 one has other signatures).
package drm;

import android.os.Looper;

import analytics.PlayerId;

import format.TrackFormat;

public interface DrmSessionManager {

    void prepare();

    void release();

    void setPlayer(Looper playbackLooper, PlayerId playerId);

    DrmSessionReference preacquireSession(DrmEventDispatcher eventDispatcher, TrackFormat format);

    DrmSession acquireSession(DrmEventDispatcher eventDispatcher, TrackFormat format);

    int getCryptoType(TrackFormat format);
}
