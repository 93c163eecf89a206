package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import views.LayoutDashboardEmptyBinding;

/**
 * View binding of the dashboard (activity_dashboard). The field names are the ones the screen
 * reads; the comments say what each view does.
 */
public final class DashboardBinding implements ViewBinding {
    public final LinearLayout root;
    /** The "templates" button (all templates). */
    public final LinearLayout settingsButton;
    /** The "my creations" button. */
    public final LinearLayout featuredButton;
    /** Host of the native ad. */
    public final FrameLayout container;
    /** The creations icon. */
    public final ImageView menuButton;
    /** Placeholder shown until featured templates load. */
    public final LayoutDashboardEmptyBinding emptyState;
    /** The featured categories list. */
    public final RecyclerView recyclerView;
    /** The premium animation (Go Pro). */
    public final LottieAnimationView animationButton;
    /** The settings icon. */
    public final ImageView profileButton;
    /** The "create slideshow" button. */
    public final LinearLayout createButton;

    public DashboardBinding(LinearLayout root, LinearLayout settingsButton, LinearLayout featuredButton, FrameLayout container, ImageView menuButton, LayoutDashboardEmptyBinding emptyState, RecyclerView recyclerView, LottieAnimationView animationButton, ImageView profileButton, LinearLayout createButton) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.featuredButton = featuredButton;
        this.container = container;
        this.menuButton = menuButton;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.animationButton = animationButton;
        this.profileButton = profileButton;
        this.createButton = createButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
