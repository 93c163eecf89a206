// Stand-in for ExoPlayer's PercentageRating as BundleDispatcher's copied CREATOR (kind 23) rebuilds it; -1 means unrated.
package media;

import app.bundle.BundleDispatcher;

public class PercentageRating extends Rating {

    public static final BundleDispatcher CREATOR = new BundleDispatcher(23);

    public final float percent;

    public PercentageRating() {
        percent = -1;
    }

    /**
     * Takes any value here; ExoPlayer's PercentageRating throws unless percent is from 0 to 100.
     */
    public PercentageRating(float percent) {
        this.percent = percent;
    }

    @Override
    public boolean isRated() {
        return percent != -1;
    }
}
