// Stand-in for ExoPlayer 2.18.1's DrmSessionManager.DRM_UNSUPPORTED as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the option for media without DRM.
package sourcedefaults;

import com.google.android.exoplayer2.drm.DrmSessionManager;

import sourceconfig.SourceOption;

public final class SourceDefaults {
    public static final SourceOption DEFAULT_OPTION = new SourceOption(DrmSessionManager.DRM_UNSUPPORTED);

    private SourceDefaults() {
    }
}
