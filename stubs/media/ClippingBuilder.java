// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (its fields are private) as BundleDispatcher's copied CREATOR (kind 19) fills it.
package media;

public class ClippingBuilder {

    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
