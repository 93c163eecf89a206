package material.button;

import shape.Corner;
import shape.FixedCorner;

public final class ShapeCorners {
    public static final FixedCorner zeroCorner = new FixedCorner(0.0F);
    public final Corner bottomLeft;
    public final Corner bottomRight;
    public final Corner topLeft;
    public final Corner topRight;

    /**
     * Arguments come in the order top-left, bottom-left, top-right, bottom-right, which is neither
     * clockwise nor the field order.
     */
    public ShapeCorners(Corner topLeft, Corner bottomLeft, Corner topRight, Corner bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

}
