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
    public final int action;
    public final DashboardActivity dashboard;

    public DashboardClickListener(final DashboardActivity dashboard, final int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            // Any action outside 0–4 opens GoProActivity.
            default: {
                final DashboardActivity activity = this.dashboard;
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent((Context)activity, GoProActivity.class));
                break;
            }
            case 4: {
                final DashboardActivity activity = this.dashboard;
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent((Context)activity, PickImageSlideShowActivity.class));
                break;
            }
            case 3: {
                final DashboardActivity activity = this.dashboard;
                final int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                ((Context)activity).startActivity(new Intent((Context)activity, SettingActivity.class));
                break;
            }
            // Actions 1 and 2 both open CreationActivity with no extras, so the screen cannot tell
            // them apart.
            case 2: {
                final DashboardActivity activity = this.dashboard;
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent((Context)activity, CreationActivity.class));
                break;
            }
            case 1: {
                final DashboardActivity activity = this.dashboard;
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent((Context)activity, CreationActivity.class));
                break;
            }
            case 0: {
                final DashboardActivity activity = this.dashboard;
                int defaultIndex = DashboardActivity.DEFAULT_INDEX;
                AppPreferences.countNavigation((Context)activity);
                activity.startActivity(new Intent((Context)activity, HomeActivity.class));
                break;
            }
        }
    }
}
