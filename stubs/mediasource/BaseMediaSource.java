// Stand-in for ExoPlayer 2.18.1's BaseMediaSource as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): wraps a served media source together with the timeline the playlist shows for it.
package mediasource;

import com.google.android.exoplayer2.source.MediaSource;

public abstract class BaseMediaSource {
    /** The served media source that is played. */
    public final MediaSource source;
    /** Its timeline while it is not prepared yet. */
    public SourceTimeline timeline;

    protected BaseMediaSource(MediaSource source, SourceTimeline timeline) {
        this.source = source;
        this.timeline = timeline;
    }
}
