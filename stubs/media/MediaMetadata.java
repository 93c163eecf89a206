// Stand-in for ExoPlayer's MediaMetadata (built through a private constructor) as BundleDispatcher's copied CREATOR (kind 22) builds it: the values set on its builder.
package media;

import app.bundle.BundleDispatcher;

public class MediaMetadata implements Bundleable {

    public static final MediaMetadata EMPTY = new MediaMetadata(new MediaMetadataBuilder());

    public static final BundleDispatcher CREATOR = new BundleDispatcher(22);

    public final MediaMetadataBuilder values;

    public MediaMetadata(MediaMetadataBuilder builder) {
        // Keeps the builder itself, so later changes to it still show here; ExoPlayer's
        // MediaMetadata copies each value into its own fields.
        this.values = builder;
    }
}
