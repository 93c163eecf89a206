// Stand-in for ExoPlayer 2.18.1's StreamVolumeManager as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the stream volume's context and volume receiver; the served player keeps its own receiver, so none is registered here.
package playback;

import android.content.Context;

import core.VolumeChangeReceiver;

public final class StreamVolumeController {
    public final Context context;
    public VolumeChangeReceiver receiver;

    public StreamVolumeController(Context context) {
        this.context = context;
    }
}
