// Stand-in for an ExoPlayer UI internal under a scrambled name (not public API): a view shown or hidden.
package ui;

import android.content.Context;
import android.view.View;

public class ControllerView extends View {
    public ControllerView(Context context) {
        super(context);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }
}
