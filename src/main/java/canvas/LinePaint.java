package canvas;

import android.graphics.Color;

/**
 * Colour and width of a line drawn with {@link GlCanvas#drawLine}.
 */
public class LinePaint {
    /**
     * The defaults are opaque white and one pixel wide. drawLine still applies the canvas's global
     * alpha on top.
     */
    public int color = Color.WHITE;
    public float strokeWidth = 1f;
}
