// Stand-in for ExoPlayer 2.18.1's util.Util as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the device facts and time conversions of the served Util and C.
package playbackutil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

public final class DeviceInfo {
    public static final int sdkVersion = Util.SDK_INT;
    public static final String deviceLabel = Util.DEVICE_DEBUG_INFO;

    private DeviceInfo() {
    }

    public static long toMicros(long timeMs) {
        return C.msToUs(timeMs);
    }

    public static long toMillis(long timeUs) {
        return C.usToMs(timeUs);
    }
}
