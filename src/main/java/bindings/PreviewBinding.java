package bindings;

/**
 * The views of the video preview screen (activity_video_preview), filled in by the screen. The
 * play icon over the video (coverView) is also read as {@code j} and {@code playOverlay}.
 */
public final class PreviewBinding {
    public Object root;
    public Object iconView;
    public Object labelView;
    public Object actionButton;
    public Object captionView;
    public Object adFrame;
    public Object backButton;
    public Object shimmerLayout;
    public Object previewLayout;
    public Object coverView;
    public Object playerView;
    public Object toolButton;
    public Object j;
    public Object playOverlay;
}
