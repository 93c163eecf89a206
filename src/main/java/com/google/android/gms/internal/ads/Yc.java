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
 * View binding of the template preview screen (activity_preview). The fields A..I follow the
 * constructor order; the preview classes also read some views under the names given below them.
 */
public final class Yc implements ViewBinding {
    public final RelativeLayout A;
    public final LottieAnimationView B;
    public final ImageView C;
    public final LinearLayout D;
    public final MaterialCardView E;
    public final TextView F;
    public final ImageView G;
    public final ShimmerFrameLayout H;
    public final TextView I;

    /** B: the looping template animation. */
    public final LottieAnimationView second;
    public final LottieAnimationView animationView;
    /** G: the play/pause icon over the animation. */
    public final ImageView seventh;
    /** H: the placeholder shimmer shown while the template loads. */
    public final ShimmerFrameLayout shimmerLayout;
    /** D: the content area, shown once the template is ready; a tap toggles playback. */
    public final LinearLayout contentLayout;

    public Yc(RelativeLayout root, LottieAnimationView animation, ImageView back, LinearLayout content,
              MaterialCardView useButton, TextView likes, ImageView playPause, ShimmerFrameLayout shimmer,
              TextView views) {
        this.A = root;
        this.B = animation;
        this.C = back;
        this.D = content;
        this.E = useButton;
        this.F = likes;
        this.G = playPause;
        this.H = shimmer;
        this.I = views;
        this.second = animation;
        this.animationView = animation;
        this.seventh = playPause;
        this.shimmerLayout = shimmer;
        this.contentLayout = content;
    }

    @Override
    public View getRoot() {
        return A;
    }
}
