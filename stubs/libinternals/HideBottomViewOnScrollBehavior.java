// Stand-in for material's HideBottomViewOnScrollBehavior with its private currentAnimator exposed
// as c, the name the dead AnimatorCallbackAdapter copy uses.
package libinternals;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior<V extends View>
        extends com.google.android.material.behavior.HideBottomViewOnScrollBehavior<V> {
    public ViewPropertyAnimator c;
}
