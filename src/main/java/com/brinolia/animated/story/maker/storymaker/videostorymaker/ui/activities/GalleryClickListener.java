/*
 * Handles GalleryActivity's buttons by mode: 0 acts as back, and any other mode finishes with the
 * slot map once the chosen count equals imageCount.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class GalleryClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity galleryActivity, int mode) {
        this.mode = mode;
        this.activity = galleryActivity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        GalleryActivity galleryActivity = this.activity;
        switch (mode) {
            case 0:
                galleryActivity.onBackPressed();
                break;
            default:
                int selectedCount = galleryActivity.countSelected();
                int imageCount = galleryActivity.imageCount;
                // Only an exact match returns the result; with imageCount 4 and 3 chosen, the
                // toast asks for more. On a match, the map goes back under "_selected_list" with
                // RESULT_OK.
                if (selectedCount == imageCount) {
                    Intent intent = new Intent();
                    intent.putExtra("_selected_list", galleryActivity.ratioMap);
                    galleryActivity.setResult(Activity.RESULT_OK, intent);
                    galleryActivity.finish();
                } else {
                    Toast.makeText(galleryActivity, "You have to choose at least " + imageCount + " images.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
