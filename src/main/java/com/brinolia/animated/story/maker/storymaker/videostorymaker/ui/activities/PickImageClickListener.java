/*
 * Handles two buttons of PickImageSlideShowActivity by kind. Kind 0 acts as back. Any other kind
 * checks the selection size, and when it is between 3 and 20 inclusive it records a navigation
 * count and launches SlideShowActivity with the selected paths.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.util.ArrayList;

public final class PickImageClickListener implements View.OnClickListener {
    public final int kind;
    public final PickImageSlideShowActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ArrayList<String> selectedImages = this.activity.selectedImages;
                // Example: 2 images shows the minimum toast, 21 shows the maximum toast, and 3
                // through 20 go ahead.
                if (selectedImages.size() < 3) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_min_3_images), Toast.LENGTH_SHORT).show();
                } else if (selectedImages.size() > 20) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_max_20_images), Toast.LENGTH_SHORT).show();
                } else {
                    PickImageSlideShowActivity activity = this.activity;
                    AppPreferences.countNavigation(activity);
                    // The paths are passed under the _selected_list extra. The launch uses
                    // pickerLauncher rather than startActivity, so SlideShowActivity's result is
                    // delivered to that launcher's callback.
                    Intent intent = new Intent(activity, SlideShowActivity.class).putExtra("_selected_list", selectedImages);
                    this.activity.pickerLauncher.launch(intent);
                }
                return;
        }
    }

    public PickImageClickListener(PickImageSlideShowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
