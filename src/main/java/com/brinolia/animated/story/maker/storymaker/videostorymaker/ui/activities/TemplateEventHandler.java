package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;

import com.google.android.gms.internal.ads.hM;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import listeners.AudioPickListener;
import listeners.PreviewListener;
import utils.AppUtils;

/**
 * Handles template taps, retry requests and sort menu choices for TemplateActivity.
 */
public final class TemplateEventHandler implements PreviewListener, AudioPickListener, C4.d_2 {
    public final TemplateActivity activity;

    public TemplateEventHandler(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTemplateClick(Object data) {
        int i = TemplateActivity.NO_VALUE;
        TemplateActivity activity = this.activity;
        activity.getClass();
        // The cast assumes the adapter always passes a TemplateModel; any other type throws
        // ClassCastException.
        TemplateModel selectedModel = (TemplateModel) data;

        if (AppUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PreviewActivity.class);
            // Called just before the preview starts; nothing is launched when offline.
            hM.b(activity);
            activity.startActivity(intent.putExtra("_template_object", selectedModel));
        } else {
            AppUtils.showMessage(activity, activity.getResources().getString(2131886234));
        }
    }

    @Override
    public final void onRetry() {
        int i = TemplateActivity.NO_VALUE;
        activity.loadTemplates();
    }

    // Sort menu selection: 0 = most recent, 1 = most popular
    @Override
    public final void a(int n, Object obj) {
        TemplateActivity activity = this.activity;
        if (n == 0) {
            activity.sortOrder = "recent";
            activity.loadTemplates();
            activity.sortMenu.b();
        } else if (n == 1) {
            // The server sort key for "Most Popular" is "like", not "popular".
            activity.sortOrder = "like";
            activity.loadTemplates();
            activity.sortMenu.b();
        } else {
            int i = TemplateActivity.NO_VALUE;
            activity.loadTemplates();
            activity.sortMenu.b();
        }
    }
}
