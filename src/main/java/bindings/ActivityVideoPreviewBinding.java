package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The views of the video preview screen (activity_video_preview), filled in by the screen: the
 * native ad's icon, body, call to action and headline, the ad container, the back button, the ad's
 * shimmer, the preview area, the play/pause icon over the video, the player and the share button.
 */
public final class ActivityVideoPreviewBinding {
    /**
     * None of these fields is final and there is no constructor. Each one stays null until the
     * screen assigns it.
     */
    public LinearLayout root;
    public ImageView adAppIcon;
    public TextView adBody;
    public AppCompatButton adCallToAction;
    public TextView adHeadline;
    public FrameLayout adContainer;
    public ImageView backButton;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout previewLayout;
    public ImageView playPauseIcon;
    public StyledPlayerView playerView;
    public ImageView shareButton;
}
