// Stand-in for an unidentified library's paired control (AnimatorCallbackAdapter kind 2, dead
// copy): a view whose linked view is enabled and disabled together with it.
package controls;

import android.content.Context;
import android.view.View;

public class LinkedControl extends View {
    public View linked;

    public LinkedControl(Context context) {
        super(context);
    }
}
