package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the template preview screen (activity_preview), its fields named by the views'
 * ids in constructor order.
 */
public final class ActivityPreviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /** The looping template animation. */
    public final LottieAnimationView animationView;
    public final ImageView backButton;
    /** The content area, shown once the template is ready; a tap toggles playback. */
    public final LinearLayout actionContainer;
    public final MaterialCardView nextButton;
    public final TextView likeCount;
    /** The play/pause icon over the animation. */
    public final ImageView previewImage;
    /** The placeholder shimmer shown while the template loads. */
    public final ShimmerFrameLayout shimmerView;
    public final TextView viewCount;

    /**
     * Arguments follow the field order. Swapping two of the same type, such as back and playPause,
     * still compiles but binds the wrong views.
     */
    public ActivityPreviewBinding(RelativeLayout root, LottieAnimationView animation, ImageView back,
                                  LinearLayout content, MaterialCardView useButton, TextView likes,
                                  ImageView playPause, ShimmerFrameLayout shimmer, TextView views) {
        this.rootView = root;
        this.animationView = animation;
        this.backButton = back;
        this.actionContainer = content;
        // Field names follow the view ids, not the parameter names: useButton becomes nextButton
        // and playPause becomes previewImage.
        this.nextButton = useButton;
        this.likeCount = likes;
        this.previewImage = playPause;
        this.shimmerView = shimmer;
        this.viewCount = views;
    }

    @Override
    public View getRoot() {
        // The root RelativeLayout, the view an activity passes to setContentView.
        return rootView;
    }
}
