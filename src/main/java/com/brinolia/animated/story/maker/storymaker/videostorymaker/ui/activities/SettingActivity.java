package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.AdView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.AppPreferences;

/**
 * Settings screen with four option rows, a back button, an ad slot and the installed version name.
 */
public class SettingActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public android.support.v4.media.d_2 binding;
    public AdView adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.ad_container;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adFrame != null) {
            missingId = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                missingId = R.id.row_my_creation;
                LinearLayout firstOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_my_creation);
                if (firstOption != null) {
                    missingId = R.id.row_rate;
                    LinearLayout secondOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_rate);
                    if (secondOption != null) {
                        missingId = R.id.row_share;
                        LinearLayout thirdOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_share);
                        if (thirdOption != null) {
                            missingId = R.id.row_more;
                            LinearLayout fourthOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_more);
                            if (fourthOption != null) {
                                missingId = R.id.version_text;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.version_text);
                                if (versionText != null) {
                                    binding = new android.support.v4.media.d_2((LinearLayout) view, adFrame,
                                            backButton, firstOption, secondOption, thirdOption, fourthOption,
                                            versionText);
                                    // showInterstitial runs before the content view is set.
                                    AppPreferences.showInterstitial(this);
                                    setContentView((LinearLayout) binding.a);
                                    ((ImageView) binding.c).setOnClickListener(new SettingClickListener(this, 0));
                                    ((LinearLayout) binding.g).setOnClickListener(new SettingClickListener(this, 1));
                                    ((LinearLayout) binding.e).setOnClickListener(new SettingClickListener(this, 2));
                                    ((LinearLayout) binding.f).setOnClickListener(new SettingClickListener(this, 3));
                                    ((LinearLayout) binding.d).setOnClickListener(new SettingClickListener(this, 4));
                                    // createBanner may return null; the lifecycle methods below check for
                                    // that before touching the ad.
                                    adContainer = AppPreferences.createBanner(this);
                                    if (adContainer != null) {
                                        ((FrameLayout) binding.b).addView(adContainer);
                                    }
                                    try {
                                        // Shows the installed versionName with a prefix, e.g. "V
                                        // 1.2"; lookup failure is only logged and leaves the text
                                        // unchanged.
                                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                        String version = "V " + info.versionName;
                                        ((TextView) binding.h).setText(version);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adContainer != null) {
            // The ad is destroyed after the activity's own teardown.
            adContainer.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adContainer != null) {
            // Pause and resume forward the activity lifecycle to the ad view.
            adContainer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adContainer != null) {
            adContainer.resume();
        }
    }
}
