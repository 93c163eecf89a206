// Stand-in for ExoPlayer 2.18.1's ExoPlayerImplInternal.MediaSourceListUpdateMessage as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the entries to add to the playlist and the new shuffle order.
package playback;

import java.util.List;

import com.google.android.exoplayer2.source.ShuffleOrder;

public final class PlaylistUpdate {
    public final List holders;
    public final ShuffleOrder shuffleOrder;

    public PlaylistUpdate(List holders, ShuffleOrder shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
    }
}
