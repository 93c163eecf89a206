// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration as BundleDispatcher's copied CREATOR (kind 19) rebuilds it: the clip's start and end and how they apply.
package media;

import app.bundle.BundleDispatcher;

public class ClippingConfiguration implements Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(19);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public ClippingConfiguration(ClippingBuilder builder) {
        startPositionMs = builder.startPositionMs;
        endPositionMs = builder.endPositionMs;
        relativeToLiveWindow = builder.relativeToLiveWindow;
        relativeToDefaultPosition = builder.relativeToDefaultPosition;
        startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
