// Stand-in for ExoPlayer 2.18.1's ExoPlayerImpl.MediaSourceHolderSnapshot as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a playlist entry's uid and timeline.
package playback;

import mediasource.SourceTimeline;

public final class HolderInfo {
    public final SourceTimeline timeline;
    public final Object uid;

    public HolderInfo(SourceTimeline timeline, Object uid) {
        this.timeline = timeline;
        this.uid = uid;
    }
}
