// Stand-in for ExoPlayer's UnsupportedDrmException (reason: unsupported scheme) as the copied DrmSessionManager.DRM_UNSUPPORTED (MediaPipeline) builds it.
package drm;

public class UnsupportedDrmException extends Exception {
}
