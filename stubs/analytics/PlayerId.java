// Stand-in for ExoPlayer's PlayerId (newer than the served 2.14.2) as the copied DrmSessionManager.DRM_UNSUPPORTED in MediaPipeline takes it: only passed and ignored.
package analytics;

public class PlayerId {
}
