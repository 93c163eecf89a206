// Stand-in for appcompat's ActionBarOverlayLayout with its private animation fields
// (mCurrentActionBarTopAnimator, mAnimatingForFling) exposed for the dead AnimatorCallbackAdapter copy.
package libinternals;

import android.content.Context;
import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout extends androidx.appcompat.widget.ActionBarOverlayLayout {
    public ViewPropertyAnimator currentActionBarTopAnimator;
    public boolean animatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
