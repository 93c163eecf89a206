// Stand-in for material's RippleDrawableCompat built from its state (that constructor is
// package-private): the ripple takes the shape of the state's delegate drawable.
package ripple;

import com.google.android.material.ripple.RippleDrawableCompat;

public class CompatRippleDrawable extends RippleDrawableCompat {
    public CompatRippleDrawable(RippleState state) {
        super(state.delegate.getShapeAppearanceModel());
    }
}
