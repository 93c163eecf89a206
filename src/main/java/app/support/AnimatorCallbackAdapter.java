/*
 * Routes Animator lifecycle callbacks to one of several unrelated targets, chosen by the kind
 * passed in with the target. Each callback switches on kind and casts target to the type that kind
 * expects. Depending on kind, it clears animator bookkeeping fields, disables a linked pair of
 * controls while the animation runs and re-enables them afterwards, applies a checked state and
 * chains a second animation, or restarts a media player from the start on each repeat. A kind a
 * callback does not handle falls back to the empty AnimatorListenerAdapter method.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;

import libinternals.ActionBarOverlayLayout;

import anim.AnimatedTarget;

import com.google.android.gms.internal.measurement.StringHelpers;
import libinternals.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PreviewActivity;

import controls.LinkedControl;
import toggles.ToggleAnimator;

// Animator listener shared by several callers; kind selects which
// behaviour runs against the captured target.
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; a kind with no case in a given callback gets the empty base method
     * there, e.g. kind 1 reacts only in onAnimationEnd.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so the target must match its kind; a mismatch only
     * shows up as a ClassCastException when that callback fires.
     */
    public final Object target;

    public AnimatorCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            // Cancel repeats the end-time reset for kinds 0 and 2; the platform also calls
            // onAnimationEnd after a cancel, so these writes run twice and must stay idempotent.
            case 0:
                ((ActionBarOverlayLayout) target).currentActionBarTopAnimator = null;
                ((ActionBarOverlayLayout) target).animatingForFling = false;
                return;
            case 2:
                ((LinkedControl) target).setEnabled(true);
                ((LinkedControl) target).linked.setEnabled(true);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                ((ActionBarOverlayLayout) target).currentActionBarTopAnimator = null;
                ((ActionBarOverlayLayout) target).animatingForFling = false;
                return;
            case 1:
                AnimatedTarget animatedTarget = (AnimatedTarget) target;
                animatedTarget.onAnimationComplete();
                // Detaching after notifying means a reused animator will not call
                // onAnimationComplete again on a later run.
                animation.removeListener(this);
                return;
            // Undoes the disabling done in onAnimationStart, for the control and its linked
            // partner alike.
            case 2:
                ((LinkedControl) target).setEnabled(true);
                ((LinkedControl) target).linked.setEnabled(true);
                return;
            // Clearing the stored animator marks the behavior as having no running animator.
            case 3:
                ((HideBottomViewOnScrollBehavior) target).currentAnimator = null;
                return;
            case 5:
                StringHelpers.checkNotNull(target);
                throw null;
            // Applies the stored checked state to the view only once this animation ends, then
            // starts the next animation held by the same target, chaining the two.
            case 6:
                ((ToggleAnimator) target).checkView.setChecked(((ToggleAnimator) target).checked);
                ((ToggleAnimator) target).animation.start();
                return;
            case 7:
                ((ExpandableTransformationBehavior) target).getClass();
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            // Kinds 8 and 9 keep audio looping in step with the animation: on each repeat the
            // activity's player rewinds to 0 ms and plays again, and a null player leaves nothing
            // to sync.
            case 8:
                super.onAnimationRepeat(animation);
                EditStoryActivity editStoryActivity = (EditStoryActivity)target;
                MediaPlayer editPlayer = editStoryActivity.mediaPlayer;
                if (editPlayer != null) {
                    editPlayer.seekTo(0);
                    editStoryActivity.mediaPlayer.start();
                }
                return;
            case 9:
                super.onAnimationRepeat(animation);
                PreviewActivity previewActivity = (PreviewActivity)target;
                MediaPlayer previewPlayer = previewActivity.mediaPlayer;
                if (previewPlayer != null) {
                    previewPlayer.seekTo(0);
                    previewActivity.mediaPlayer.start();
                }
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            // Both controls stay disabled for the whole run; onAnimationEnd or onAnimationCancel
            // turns them back on.
            case 2:
                ((LinkedControl) target).setEnabled(false);
                ((LinkedControl) target).linked.setEnabled(false);
                return;
            case 5:
                StringHelpers.checkNotNull(target);
                throw null;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
