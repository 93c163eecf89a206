// Stand-in for ExoPlayer's MediaItem.ClippingProperties (the ClippingConfiguration a MediaItem holds) as BundleDispatcher's copies build it.
package media;

public class ClippingProperties extends ClippingConfiguration {

    public static final ClippingProperties UNSET = new ClippingProperties(new ClippingBuilder());

    public ClippingProperties(ClippingBuilder builder) {
        super(builder);
    }
}
