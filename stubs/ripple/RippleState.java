// Stand-in for material's RippleDrawableCompat.RippleDrawableCompatState (package-private):
// delegate = the shape drawable, drawRipple = shouldDrawDelegate.
package ripple;

import com.google.android.material.shape.MaterialShapeDrawable;

public class RippleState {
    public MaterialShapeDrawable delegate;
    public boolean drawRipple;
}
