package canvas;

/**
 * Colour and width of a line drawn with {@link GlCanvas#drawLine}.
 */
public class LinePaint {
    public int color = 0xFFFFFFFF;
    public float strokeWidth = 1f;
}
