/*
 * Routes three listener callbacks back to one PermissionActivity. An accepted result of true and a
 * granted permission both call showGrantedState. onContinue opens IntroActivity and then finishes
 * the activity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;

public final class PermissionResultListener implements callbacks.CloseListener, listeners.AcceptedResultListener, permissions.PermissionResultCallback {
    public final PermissionActivity activity;

    public PermissionResultListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override // listeners.AcceptedResultListener
    public final void onAccepted(Object accepted) {
        // The accepted value is cast and unboxed as a Boolean, so false does nothing, null throws
        // NullPointerException and any other type throws ClassCastException.
        if ((Boolean) accepted) {
            this.activity.showGrantedState();
        }
    }

    @Override // callbacks.CloseListener
    public final void onContinue() {
        PermissionActivity activity = this.activity;
        activity.startActivity(new Intent(activity, IntroActivity.class));
        // finish runs after startActivity, so the permission screen closes and back does not
        // return to it.
        activity.finish();
    }

    @Override // permissions.PermissionResultCallback
    public final void onPermissionResult(boolean granted) {
        if (granted) {
            this.activity.showGrantedState();
        }
    }
}
