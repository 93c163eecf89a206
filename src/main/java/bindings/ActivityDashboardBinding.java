package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import views.LayoutDashboardEmptyBinding;

/** View binding of the dashboard (activity_dashboard). */
public final class ActivityDashboardBinding implements ViewBinding {
    public final LinearLayout root;
    /** The "templates" button (all templates). */
    public final LinearLayout templatesButton;
    /** The "my creations" button. */
    public final LinearLayout myCreationsButton;
    /** Host of the native ad. */
    public final FrameLayout adContainer;
    /** The creations icon. */
    public final ImageView creationsIcon;
    /** Placeholder shown until featured templates load. */
    public final LayoutDashboardEmptyBinding emptyState;
    /** The featured categories list. */
    public final RecyclerView recyclerView;
    /** The premium animation (Go Pro). */
    public final LottieAnimationView proAnimation;
    /** The settings icon. */
    public final ImageView settingsIcon;
    /** The "create slideshow" button. */
    public final LinearLayout createSlideshowButton;

    /**
     * Every view is stored exactly as passed. The binding inflates nothing and checks nothing for
     * null, so a missing view shows up only where it is used.
     */
    public ActivityDashboardBinding(LinearLayout root, LinearLayout templatesButton, LinearLayout myCreationsButton, FrameLayout adContainer, ImageView creationsIcon, LayoutDashboardEmptyBinding emptyState, RecyclerView recyclerView, LottieAnimationView proAnimation, ImageView settingsIcon, LinearLayout createSlideshowButton) {
        this.root = root;
        this.templatesButton = templatesButton;
        this.myCreationsButton = myCreationsButton;
        this.adContainer = adContainer;
        this.creationsIcon = creationsIcon;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.proAnimation = proAnimation;
        this.settingsIcon = settingsIcon;
        this.createSlideshowButton = createSlideshowButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
