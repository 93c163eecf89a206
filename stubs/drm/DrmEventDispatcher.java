// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher as the copied DrmSessionManager.DRM_UNSUPPORTED (MediaPipeline) names it: only passed.
package drm;

public class DrmEventDispatcher {
}
