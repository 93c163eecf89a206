/*
 * Handles PermissionActivity clicks. Mode 0 asks for storage permission. Any other mode checks the
 * media permission for the running Android version and asks for it if missing; when it is held, an
 * interstitial is shown through AppPreferences.showInterstitialThen, followed by a
 * PermissionResultListener.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.ads.AppPreferences;

import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        PermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.requestStoragePermission();
                break;
            default:
                activity.getClass();
                // API 33 and above check READ_MEDIA_VIDEO, while API 23 to 32 check
                // WRITE_EXTERNAL_STORAGE; the early return keeps the interstitial from showing
                // while a request is pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                        activity.requestStoragePermission();
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Below API 23 the permission is granted at install time.
                    boolean permissionGranted = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                    if (!permissionGranted) {
                        activity.requestStoragePermission();
                        return;
                    }
                }
                AppPreferences.showInterstitialThen(activity, new PermissionResultListener(activity));
                break;
        }
    }
}
