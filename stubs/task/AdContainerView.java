// Stand-in for Google Mobile Ads' BaseAdView (not served): an empty view whose loader has no ad to load.
package task;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    /** The Ads SDK's internal ad-loading client. */
    public interface AdLoader {
        void load(Object request);
    }

    public AdLoader adLoader = request -> {
        throw new IllegalStateException("No ad loader in this build.");
    };

    public AdContainerView(Context context) {
        super(context);
    }
}
