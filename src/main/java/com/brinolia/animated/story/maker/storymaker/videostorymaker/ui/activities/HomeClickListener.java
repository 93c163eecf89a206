/*
 * Handles HomeActivity clicks by mode: 0 acts as back, and any other mode counts the navigation in
 * AppPreferences and opens CreationActivity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.AppPreferences;

public final class HomeClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (mode) {
            case 0:
                homeActivity.onBackPressed();
                break;
            default:
                homeActivity.getClass();
                // Counting comes before startActivity, matching the order in HomeCallback's
                // template pick.
                AppPreferences.countNavigation(homeActivity);
                Intent intent = new Intent(homeActivity, CreationActivity.class);
                homeActivity.startActivity(intent);
                break;
        }
    }
}
