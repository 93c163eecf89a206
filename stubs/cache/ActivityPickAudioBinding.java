// Stand-in for ExoPlayer 2.18.1's DefaultDrmSessionManagerProvider (merged kind 4) as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): answers with the served DefaultDrmSessionManagerProvider.
package cache;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class ActivityPickAudioBinding implements DrmSessionManagerProvider {
    public final int kind;
    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    public ActivityPickAudioBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return provider.get(mediaItem);
    }
}
