// Stand-in for ExoPlayer's ErrorStateDrmSession as the copied DrmSessionManager.DRM_UNSUPPORTED (MediaPipeline) builds it: a session that is failed from the start.
package drm;

public class ErrorStateDrmSession implements DrmSession {

    public final DrmSessionException error;

    public ErrorStateDrmSession(DrmSessionException error) {
        this.error = error;
    }

    @Override
    public DrmSessionException getError() {
        return error;
    }
}
