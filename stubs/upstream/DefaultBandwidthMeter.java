// Stand-in for ExoPlayer 2.18.1's DefaultBandwidthMeter as the video preview's inlined player code names it
// (its event dispatcher is private in the served ExoPlayer 2.14.2): reads the served meter and keeps the listeners registered with it.
package upstream;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultBandwidthMeter implements BandwidthMeter {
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

    public DefaultBandwidthMeter(BandwidthMeter meter) {
        this.meter = meter;
    }

    @Override
    public long getBitrateEstimate() {
        return meter == null ? 0L : meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        return meter == null ? null : meter.getTransferListener();
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        eventDispatcher.addListener(eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }
}
