// Stand-in for ExoPlayer's MediaItem.RequestMetadata as BundleDispatcher's copied CREATOR (kind 21) rebuilds it from its merged builder.
package media;

import android.net.Uri;
import android.os.Bundle;

import app.bundle.BundleDispatcher;

import builders.GenericBuilder;

public class RequestMetadata implements Bundleable {

    public static final RequestMetadata EMPTY = new RequestMetadata(new GenericBuilder(23));

    public static final BundleDispatcher CREATOR = new BundleDispatcher(21);

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    public RequestMetadata(GenericBuilder builder) {
        mediaUri = (Uri) builder.first;
        searchQuery = (String) builder.second;
        extras = (Bundle) builder.third;
    }
}
