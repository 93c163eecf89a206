// Stand-in for ExoPlayer's DrmSessionManager.DrmSessionReference as the copied DRM_UNSUPPORTED (MediaPipeline) returns it: EMPTY releases nothing.
package drm;

public interface DrmSessionReference {

    DrmSessionReference EMPTY = () -> {
    };

    void release();
}
