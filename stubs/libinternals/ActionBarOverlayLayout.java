// Stand-in for appcompat's ActionBarOverlayLayout with its private animation fields exposed under
// the names the dead AnimatorCallbackAdapter copy uses: W = mCurrentActionBarTopAnimator,
// K = mAnimatingForFling.
package libinternals;

import android.content.Context;
import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout extends androidx.appcompat.widget.ActionBarOverlayLayout {
    public ViewPropertyAnimator W;
    public boolean K;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
