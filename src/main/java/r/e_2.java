package r;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of the permission screen (activity_permission). */
public final class e_2 implements ViewBinding {
    public final RelativeLayout A;
    /** Host of the native ad. */
    public final FrameLayout B;
    /** The continue button. */
    public final TextView C;
    /** The card that asks for the permission. */
    public final MaterialCardView D;
    /** The message shown once the permission is granted. */
    public final LinearLayout E;

    public e_2(RelativeLayout root, FrameLayout adContainer, TextView actionButton, MaterialCardView permissionCard, LinearLayout messageLayout) {
        this.A = root;
        this.B = adContainer;
        this.C = actionButton;
        this.D = permissionCard;
        this.E = messageLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return A;
    }
}
