// Stand-in for ExoPlayer's StarRating as BundleDispatcher's copied CREATOR (its default kind; 24 here) rebuilds it; -1 stars means unrated.
package media;

import app.bundle.BundleDispatcher;

public class StarRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(24);

    public final int maxStars;
    public final float starRating;

    /**
     * Neither constructor checks ranges here; ExoPlayer's StarRating requires maxStars above 0 and
     * a starRating from 0 to maxStars.
     */
    public StarRating(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1;
    }

    public StarRating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean isRated() {
        return starRating != -1;
    }
}
