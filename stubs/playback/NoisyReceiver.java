// Stand-in for ExoPlayer 2.18.1's AudioBecomingNoisyManager as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): pauses on headphone unplug through the served player's setting.
package playback;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class NoisyReceiver {
    private final SimpleExoPlayer player;

    public NoisyReceiver(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setEnabled(boolean enabled) {
        player.setHandleAudioBecomingNoisy(enabled);
    }
}
