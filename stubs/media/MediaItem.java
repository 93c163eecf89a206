// Stand-in for ExoPlayer's MediaItem (built through a private constructor) as BundleDispatcher's copied CREATOR (kind 18) builds it.
package media;

import app.bundle.BundleDispatcher;

public class MediaItem implements Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(18);

    public final String mediaId;
    public final ClippingProperties clippingConfiguration;
    /**
     * Typed as Object here, where ExoPlayer's field is a nullable LocalConfiguration.
     */
    public final Object localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, Object localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
