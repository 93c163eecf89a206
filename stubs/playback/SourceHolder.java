// Stand-in for ExoPlayer 2.18.1's MediaSourceList.MediaSourceHolder as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): one playlist entry: its media source and a uid of its own.
package playback;

import mediasource.BaseMediaSource;

public final class SourceHolder {
    public final Object uid = new Object();
    public final BaseMediaSource source;
    public final boolean lazyPreparation;

    public SourceHolder(BaseMediaSource source, boolean lazyPreparation) {
        this.source = source;
        this.lazyPreparation = lazyPreparation;
    }
}
