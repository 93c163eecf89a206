package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;

import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import app.media.AppUtils;
import callbacks.CloseListener;
import listener.ItemPickListener;

/**
 * Handles template taps, retry requests and sort menu choices for TemplateActivity.
 */
public final class TemplateEventHandler implements ItemPickListener, CloseListener, com.skydoves.powermenu.OnMenuItemClickListener {
    public final TemplateActivity activity;

    public TemplateEventHandler(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(Object data) {
        TemplateActivity activity = this.activity;
        activity.getClass();
        // The cast assumes the adapter always passes a TemplateModel; any other type throws
        // ClassCastException.
        TemplateModel selectedModel = (TemplateModel) data;

        if (AppUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PreviewActivity.class);
            // Called just before the preview starts; nothing is launched when offline.
            AppPreferences.countNavigation(activity);
            activity.startActivity(intent.putExtra("_template_object", selectedModel));
        } else {
            AppUtils.showMessage(activity, activity.getResources().getString(R.string.check_internet_conection));
        }
    }

    @Override
    public final void onContinue() {
        activity.loadTemplates();
    }

    // Sort menu selection: 0 = most recent, 1 = most popular
    @Override
    public final void onItemClick(int position, Object item) {
        TemplateActivity activity = this.activity;
        if (position == 0) {
            activity.sort = "recent";
            activity.loadTemplates();
            activity.sortMenu.dismiss();
        } else if (position == 1) {
            // The server sort key for "Most Popular" is "like", not "popular".
            activity.sort = "like";
            activity.loadTemplates();
            activity.sortMenu.dismiss();
        } else {
            activity.loadTemplates();
            activity.sortMenu.dismiss();
        }
    }
}
