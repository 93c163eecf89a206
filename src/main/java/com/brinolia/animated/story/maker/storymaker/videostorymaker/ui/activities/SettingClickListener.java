/*
 * Handles taps on the settings screen, where one listener class serves every button and the action
 * index given at construction picks what happens. The actions are: go back, open the store
 * listing, share the app as plain text, or count a navigation and open CreationActivity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.AppPreferences;

import app.media.AppUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingActivity settingActivity = this.activity;
        // 1 and 2 both open the store listing; any index outside 0 to 3 falls to the default.
        switch (action) {
            case 0: {
                settingActivity.onBackPressed();
                return;
            }
            case 1: {
                // The result is unused; the call only throws if the activity is null.
                settingActivity.getClass();
                AppUtils.openStoreListing(settingActivity);
                return;
            }
            case 2: {
                settingActivity.getClass();
                AppUtils.openStoreListing(settingActivity);
                return;
            }
            case 3: {
                settingActivity.getClass();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The package name is appended straight after the share text with no separator
                // added.
                intent.putExtra("android.intent.extra.TEXT", settingActivity.getResources().getString(R.string.share_app_text) + settingActivity.getPackageName());
                intent.setType("text/plain");
                settingActivity.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default: {
                settingActivity.getClass();
                // The navigation is counted before CreationActivity starts.
                AppPreferences.countNavigation(settingActivity);
                settingActivity.startActivity(new Intent(settingActivity, CreationActivity.class));
                return;
            }
        }
    }
}
