package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of the permission screen (activity_permission). */
public final class ActivityPermissionBinding implements ViewBinding {
    public final RelativeLayout root;
    /** Host of the native ad. */
    public final FrameLayout adContainer;
    /** The continue button. */
    public final TextView actionButton;
    /** The card that asks for the permission. */
    public final MaterialCardView permissionCard;
    /** The message shown once the permission is granted. */
    public final LinearLayout grantedLayout;

    /**
     * Arguments are stored in field order. Each view has a distinct type here, so a misordered
     * call fails to compile.
     */
    public ActivityPermissionBinding(RelativeLayout root, FrameLayout adContainer, TextView actionButton, MaterialCardView permissionCard, LinearLayout grantedLayout) {
        this.root = root;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.permissionCard = permissionCard;
        this.grantedLayout = grantedLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows the return type to RelativeLayout.
        return root;
    }
}
