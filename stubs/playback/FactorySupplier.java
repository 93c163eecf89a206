// Stand-in for ExoPlayer 2.18.1's a Supplier lambda (merged kind 0) of the builder as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): supplies the media source factory.
package playback;

import com.google.android.exoplayer2.source.MediaSourceFactory;

import mediasource.SourceFactory;

public final class FactorySupplier {
    public final int kind;
    public final SourceFactory factory;

    public FactorySupplier(int kind, SourceFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    public MediaSourceFactory get() {
        return factory.factory;
    }
}
