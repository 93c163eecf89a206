// Stand-in for ExoPlayer's DrmSession as the copied DrmSessionManager.DRM_UNSUPPORTED (MediaPipeline) names it: a session and its error, if any.
package drm;

public interface DrmSession {

    DrmSessionException getError();
}
