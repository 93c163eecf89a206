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

/** View binding of the story editor (activity_edit_story). */
public final class ActivityEditStoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** Host of the banner ad. */
    public final RelativeLayout adContainer;
    /** The editable template animation, looping. */
    public final LottieAnimationView lottieView;
    public final ImageView backButton;
    public final TextView currentTimeText;
    public final LinearLayout exportButton;
    /** The strip of replaceable images, shown once the template is ready. */
    public final RecyclerView recyclerView;
    /** Shimmer shown while the template record is looked up. */
    public final ShimmerFrameLayout loadingShimmer;
    /** Shimmer shown while the template files are fetched and prepared. */
    public final ShimmerFrameLayout renderShimmer;
    public final SwitchMaterial audioSwitch;
    /** The preview area: a tap toggles playback. */
    public final RelativeLayout previewLayout;
    public final ImageView playPauseIcon;
    /**
     * The pro crown, under its two roles: the button that opens the Go Pro screen, and the badge
     * shown only on premium templates for free users.
     */
    public final LottieAnimationView goProButton;
    public final LottieAnimationView premiumBadge;
    public final RoundedProgressBar progressBar;
    /** Playback controls (progress, times, audio switch), shown once the template is ready. */
    public final RelativeLayout controlsLayout;
    public final TextView totalTimeText;

    /**
     * Parameter order differs from field order: renderShimmer is the second-to-last argument,
     * after controls. The two ShimmerFrameLayouts can be swapped and still compile, as can the two
     * TextViews for the times.
     */
    public ActivityEditStoryBinding(ConstraintLayout root, RelativeLayout adHost, LottieAnimationView animation,
                                    ImageView back, TextView currentTime, LinearLayout export, RecyclerView images,
                                    ShimmerFrameLayout loadingShimmer, SwitchMaterial audioSwitch, RelativeLayout preview,
                                    ImageView playPause, LottieAnimationView proCrown, RoundedProgressBar progressBar,
                                    RelativeLayout controls, ShimmerFrameLayout renderShimmer, TextView totalTime) {
        this.root = root;
        this.adContainer = adHost;
        this.lottieView = animation;
        this.backButton = back;
        this.currentTimeText = currentTime;
        this.exportButton = export;
        this.recyclerView = images;
        this.loadingShimmer = loadingShimmer;
        this.audioSwitch = audioSwitch;
        this.previewLayout = preview;
        this.playPauseIcon = playPause;
        // goProButton and premiumBadge are the same view, so showing, hiding or animating one does
        // the same to the other.
        this.goProButton = proCrown;
        this.premiumBadge = proCrown;
        this.progressBar = progressBar;
        this.controlsLayout = controls;
        this.renderShimmer = renderShimmer;
        this.totalTimeText = totalTime;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root as a plain View.
        return root;
    }
}
