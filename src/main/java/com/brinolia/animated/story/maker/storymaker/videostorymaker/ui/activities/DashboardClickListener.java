/*
 * Routes taps on dashboard buttons to screens by the action code fixed at construction. Code 0
 * opens HomeActivity, 1 and 2 both open CreationActivity, 3 opens SettingActivity and 4 opens
 * PickImageSlideShowActivity. Any other value opens GoProActivity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.AppPreferences;

/**
 * One listener class for several dashboard buttons. action picks the target screen, and each
 * branch calls AppPreferences.countNavigation before starting the activity.
 */
public final class DashboardClickListener implements View.OnClickListener {
    /**
     * The action code chosen for each button. Any value outside 0 to 4 falls to the default branch
     * and opens GoProActivity rather than failing.
     */
    public final int action;
    /**
     * Serves both as the Context for the navigation count and as the activity that starts the new
     * screen.
     */
    public final DashboardActivity dashboard;

    public DashboardClickListener(final DashboardActivity dashboard, final int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        // The branches differ only in the target class. None of them passes extras, and each one
        // returns to the caller once startActivity is called.
        switch (this.action) {
            default: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, GoProActivity.class));
                break;
            }
            case 4: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, PickImageSlideShowActivity.class));
                break;
            }
            case 3: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            }
            // Codes 2 and 1 lead to the same screen: both open CreationActivity the same way.
            case 2: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, CreationActivity.class));
                break;
            }
            case 1: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, CreationActivity.class));
                break;
            }
            case 0: {
                final DashboardActivity activity = this.dashboard;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            }
        }
    }
}
