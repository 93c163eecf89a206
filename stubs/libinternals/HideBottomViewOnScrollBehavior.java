// Stand-in for material's HideBottomViewOnScrollBehavior with its private currentAnimator exposed
// for the dead AnimatorCallbackAdapter copy.
package libinternals;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior<V extends View>
        extends com.google.android.material.behavior.HideBottomViewOnScrollBehavior<V> {
    public ViewPropertyAnimator currentAnimator;
}
