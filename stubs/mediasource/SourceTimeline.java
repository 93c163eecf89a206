// Stand-in for ExoPlayer 2.18.1's MaskingMediaSource's placeholder timeline as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a timeline that forwards to another one.
package mediasource;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public class SourceTimeline extends ForwardingTimeline {
    public SourceTimeline(Timeline timeline) {
        super(timeline);
    }
}
