// Stand-in for ExoPlayer's ThumbRating (rating type 3), whose creator is not among BundleDispatcher's copies: rebuilt from keys 1 (rated) and 2 (thumbs up).
package media;

import android.os.Bundle;

public class ThumbRating extends Rating {

    /**
     * Skips ExoPlayer's check that key 0 holds rating type 3.
     */
    public static final BundleDecoder CREATOR = bundle -> bundle.getBoolean(Integer.toString(1, 36), false)
            ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();

    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        rated = false;
        isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    @Override
    public boolean isRated() {
        return rated;
    }
}
