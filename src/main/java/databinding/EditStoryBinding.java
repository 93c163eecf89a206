package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * View binding of the story editor (activity_edit_story). The editor classes read some views
 * under two names; both names are kept here and point at the same view.
 */
public final class EditStoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** Host of the banner ad. */
    public final RelativeLayout container;
    /** The editable template animation, looping. */
    public final LottieAnimationView lottieView;
    public final LottieAnimationView animationView;
    public final ImageView backButton;
    public final TextView currentTimeText;
    public final LinearLayout exportButton;
    /** The strip of replaceable images. */
    public final RecyclerView recyclerView;
    /** Shimmer shown while the template record is looked up. */
    public final ShimmerFrameLayout loadingShimmer;
    public final ShimmerFrameLayout loadingView;
    /** Shimmer shown while the template files are fetched and prepared. */
    public final ShimmerFrameLayout renderShimmer;
    public final ShimmerFrameLayout loadingSpinner;
    public final SwitchMaterial audioSwitch;
    /** The preview area: a tap toggles playback. */
    public final RelativeLayout audioRow;
    public final ImageView playPauseIcon;
    /** The pro crown: opens the Go Pro screen; shown only on premium templates for free users. */
    public final LottieAnimationView adContainer;
    public final LottieAnimationView premiumBadge;
    public final RoundedProgressBar progressBar;
    /** Playback controls (progress, times, audio switch), shown once the template is ready. */
    public final RelativeLayout controlsLayout;
    /** The image strip, shown once the template is ready. */
    public final RecyclerView toolsLayout;
    public final TextView totalTimeText;

    public EditStoryBinding(ConstraintLayout root, RelativeLayout adHost, LottieAnimationView animation,
                            ImageView back, TextView currentTime, LinearLayout export, RecyclerView images,
                            ShimmerFrameLayout loadingShimmer, SwitchMaterial audioSwitch, RelativeLayout preview,
                            ImageView playPause, LottieAnimationView proCrown, RoundedProgressBar progressBar,
                            RelativeLayout controls, ShimmerFrameLayout renderShimmer, TextView totalTime) {
        this.root = root;
        this.container = adHost;
        this.lottieView = animation;
        this.animationView = animation;
        this.backButton = back;
        this.currentTimeText = currentTime;
        this.exportButton = export;
        this.recyclerView = images;
        this.toolsLayout = images;
        this.loadingShimmer = loadingShimmer;
        this.loadingView = loadingShimmer;
        this.audioSwitch = audioSwitch;
        this.audioRow = preview;
        this.playPauseIcon = playPause;
        this.adContainer = proCrown;
        this.premiumBadge = proCrown;
        this.progressBar = progressBar;
        this.controlsLayout = controls;
        this.renderShimmer = renderShimmer;
        this.loadingSpinner = renderShimmer;
        this.totalTimeText = totalTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
