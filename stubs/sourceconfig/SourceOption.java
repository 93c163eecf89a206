// Stand-in for ExoPlayer 2.18.1's DrmSessionManager as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): holds the DRM session manager a media source uses.
package sourceconfig;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class SourceOption {
    public final DrmSessionManager manager;

    public SourceOption(DrmSessionManager manager) {
        this.manager = manager;
    }
}
