// Stand-in for ExoPlayer 2.18.1's WakeLockManager / WifiLockManager as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): keeps the device (or its Wi-Fi) awake during playback through the served player's wake mode.
package playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class StayAwakeLock {
    private final SimpleExoPlayer player;
    private final int wakeMode;

    public StayAwakeLock(SimpleExoPlayer player, int wakeMode) {
        this.player = player;
        this.wakeMode = wakeMode;
    }

    public void setStayAwake(boolean stayAwake) {
        // Off drops both locks; ExoPlayer's are separate.
        player.setWakeMode(stayAwake ? wakeMode : C.WAKE_MODE_NONE);
    }
}
