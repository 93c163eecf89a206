// Stand-in for material's MaterialShapeDrawable as the dead MaterialButtonHelper copy uses it:
// state stands for its package-private drawableState (stroke width and colour, applied on
// invalidateSelf / onStateChange), initWithContext = initializeElevationOverlay,
// applyElevation = setElevation.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeAppearanceDrawable extends MaterialShapeDrawable {
    public final StrokeState state = new StrokeState();

    public static final class StrokeState {
        public float strokeWidth;
        public ColorStateList strokeColor;
    }

    public ShapeAppearanceDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public void initWithContext(Context context) {
        initializeElevationOverlay(context);
    }

    public void applyElevation(float elevation) {
        setElevation(elevation);
    }

    @Override
    public void invalidateSelf() {
        // state is still null while the superclass constructor runs.
        if (state != null && getStrokeWidth() != state.strokeWidth) {
            // setStrokeWidth invalidates again, and with equal widths that call reaches super.
            setStrokeWidth(state.strokeWidth);
            return;
        }
        super.invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] drawableState) {
        if (state != null && getStrokeColor() != state.strokeColor) {
            setStrokeColor(state.strokeColor);
            return true;
        }
        return super.onStateChange(drawableState);
    }
}
