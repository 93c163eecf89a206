/*
 * Routes HomeActivity callbacks. A granted permission result, from either interface, fetches
 * templates, and a continue event runs setupUi. A picked template opens PreviewActivity with the
 * template under "_template_object" when the network is available, counting the navigation in
 * AppPreferences first; otherwise the no-internet message is shown.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;

import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import listener.ItemSelectListener;
import listener.LauncherResultListener;
import permission.PermissionResultListener;
import callbacks.CloseListener;
import app.media.AppUtils;

public final class HomeCallback implements LauncherResultListener, CloseListener, PermissionResultListener, ItemSelectListener {
    public final HomeActivity activity;

    public HomeCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        HomeActivity homeActivity = this.activity;
        if (granted) {
            homeActivity.fetchTemplates();
        }
    }

    @Override
    public void handleSelection(Object item) {
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        TemplateModel template = (TemplateModel) item;
        if (AppUtils.isNetworkAvailable(homeActivity)) {
            // Counted only when the navigation actually happens, not when the network check fails.
            AppPreferences.countNavigation(homeActivity);
            Intent intent = new Intent(homeActivity, PreviewActivity.class);
            intent.putExtra("_template_object", template);
            homeActivity.startActivity(intent);
            return;
        }
        AppUtils.showMessage(homeActivity, homeActivity.getResources().getString(R.string.check_internet_conection));
    }

    @Override
    public void onContinue() {
        this.activity.setupUi();
    }

    @Override
    public void onFlagChanged(Object value) {
        Boolean flag = (Boolean) value;
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        // A false result leaves templates unfetched, and a null value would throw while unboxing.
        if (flag) {
            homeActivity.fetchTemplates();
        }
    }
}
