package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of eight views that two screens share. The first three are alike on both: the
 * root, the ad container and the back button. The others hold, in order, on the all-templates
 * screen (activity_home): the category strip, the content layout, the creations icon, the shimmer
 * binding and the template grid; on the settings screen (activity_setting): the four option rows
 * (my creations, rate, share, more) and the version text.
 */
public final class ActivityHomeOrSettingBinding implements ViewBinding {
    public final ViewGroup root;
    public final ViewGroup adContainer;
    public final ImageView backButton;
    /**
     * Fields from fourth on are named by position, because their meaning depends on which screen
     * built the binding. Callers cast them to the type that screen uses.
     */
    public final ViewGroup fourth;
    public final LinearLayout fifth;
    public final View sixth;
    /**
     * Typed Object because on the home screen this slot holds a shimmer binding, which is not a
     * View.
     */
    public final Object seventh;
    public final View eighth;

    public ActivityHomeOrSettingBinding(ViewGroup root, ViewGroup adContainer, ImageView backButton, ViewGroup fourth,
                                        LinearLayout fifth, View sixth, Object seventh, View eighth) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public ViewGroup getRoot() {
        // Root of either screen; the binding itself does not record which one.
        return root;
    }
}
