// Stand-in for cardview's RoundRectDrawable (package-private) as the copied CardViewApi21Impl (MediaPipeline) reads and updates it.
package cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class RoundRectDrawable extends Drawable {

    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;

    /** Recomputes the drawable's bounds; null means the current bounds. */
    public void updateBounds(Rect bounds) {
        // No padding inset here, unlike cardview's version.
        if (bounds == null) {
            bounds = getBounds();
        }
        setBounds(bounds);
    }
}
