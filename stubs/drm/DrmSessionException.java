// Stand-in for ExoPlayer's DrmSession.DrmSessionException as the copied DrmSessionManager.DRM_UNSUPPORTED (MediaPipeline) builds it: a cause and its playback error code.
package drm;

public class DrmSessionException extends Exception {

    public final int errorCode;

    public DrmSessionException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
