// Stand-in for an ExoPlayer UI internal under a scrambled name (not public API): redraws itself.
package ui;

import android.content.Context;
import android.view.View;

public class PlaybackView extends View {
    public PlaybackView(Context context) {
        super(context);
    }

    public void update() {
        invalidate();
    }
}
