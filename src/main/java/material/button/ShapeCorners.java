/*
 * Holds an immutable set of four corner sizes, with zeroCorner as a shared square corner of size
 * 0.
 */
package material.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCorners {
    public static final AbsoluteCornerSize zeroCorner = new AbsoluteCornerSize(0.0F);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, which differs from the field
     * order, so callers must follow this order.
     */
    public ShapeCorners(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

}
