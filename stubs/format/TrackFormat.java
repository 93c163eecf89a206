// Stand-in for ExoPlayer's Format as the copied MediaPipeline parts name it: the sample MIME type and the DRM data they read.
package format;

import com.google.android.exoplayer2.drm.DrmInitData;

public class TrackFormat {

    public String sampleMimeType;

    public DrmInitData drmInitData;
}
