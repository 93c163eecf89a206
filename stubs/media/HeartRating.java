// Stand-in for ExoPlayer's HeartRating as BundleDispatcher's copied CREATOR (kind 17) rebuilds it.
package media;

import app.bundle.BundleDispatcher;

public class HeartRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(17);

    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        rated = false;
        isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }

    @Override
    public boolean isRated() {
        return rated;
    }
}
