// Stand-in for an unidentified library's check-state animator (AnimatorCallbackAdapter kind 6,
// dead copy): the checkable view, the state to apply and the follow-up animation.
package toggles;

import android.animation.Animator;
import android.widget.Checkable;

public class ToggleAnimator {
    public Checkable checkView;
    public boolean checked;
    public Animator animation;
}
