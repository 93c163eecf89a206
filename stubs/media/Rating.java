// Stand-in for ExoPlayer's Rating as BundleDispatcher's copied Rating.CREATOR (kind 28) rebuilds it.
package media;

import app.bundle.BundleDispatcher;

public abstract class Rating implements Bundleable {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(28);

    public abstract boolean isRated();
}
