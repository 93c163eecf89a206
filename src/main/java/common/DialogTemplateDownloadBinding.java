/*
 * Stores the download dialog's views once in public final fields, which callers read directly, and
 * getRoot hands back the ConstraintLayout that contains all of them.
 */
package common;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * View binding of the template download dialog (dialog_template_download): the banner frame, the
 * close button, the continue card, the status text and the download's progress bar and percentage.
 */
public final class DialogTemplateDownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public final MaterialCardView previewButton;
    public final TextView statusText;
    public final RoundedProgressBar progressBar;
    public final TextView progressText;

    /**
     * Arguments are stored in field order without checks. The two TextViews, statusText and
     * progressText, are adjacent parameters of the same type, so swapping them still compiles.
     */
    public DialogTemplateDownloadBinding(ConstraintLayout root, FrameLayout adContainer, ImageView closeButton, MaterialCardView previewButton,
            TextView statusText, RoundedProgressBar progressBar, TextView progressText) {
        this.root = root;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.previewButton = previewButton;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    /**
     * Returns the stored root itself, not a copy, as the ViewBinding contract expects.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
