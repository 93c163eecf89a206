// Stand-in for ExoPlayer 2.18.1's DefaultBandwidthMeter as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): reads the served meter's estimate and keeps the listeners registered with it.
package upstream;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultBandwidthEstimator implements BandwidthEstimator {
    /** The listeners told about transfers. */
    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Object listener) {
            listeners.add(listener);
        }

        public void removeListener(Object listener) {
            listeners.remove(listener);
        }
    }

    public final EventDispatcher eventDispatcher = new EventDispatcher();
    private final BandwidthMeter meter;

    public DefaultBandwidthEstimator(BandwidthMeter meter) {
        this.meter = meter;
    }

    @Override
    public long getBitrateEstimate() {
        return meter == null ? 0L : meter.getBitrateEstimate();
    }
}
