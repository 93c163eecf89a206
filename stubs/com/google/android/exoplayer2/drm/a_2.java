// Stand-in for an ExoPlayer DRM session internal under its R8 name (not public API).
package com.google.android.exoplayer2.drm;

public class a_2 {
    public void c(Object error) {
    }
}
