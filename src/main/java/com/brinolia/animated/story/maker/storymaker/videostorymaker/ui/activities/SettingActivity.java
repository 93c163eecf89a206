package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.AdViewHolder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.hM;

/**
 * Settings screen with four option rows, a back button, an ad slot and the installed version name.
 */
public class SettingActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public android.support.v4.media.d_2 binding;
    public AdViewHolder adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = 2131361878;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131361878);
        if (adFrame != null) {
            missingId = 2131361911;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361911);
            if (backButton != null) {
                missingId = 2131361985;
                LinearLayout firstOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131361985);
                if (firstOption != null) {
                    missingId = 2131362337;
                    LinearLayout secondOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131362337);
                    if (secondOption != null) {
                        missingId = 2131362386;
                        LinearLayout thirdOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131362386);
                        if (thirdOption != null) {
                            missingId = 2131362511;
                            LinearLayout fourthOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131362511);
                            if (fourthOption != null) {
                                missingId = 2131362515;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, 2131362515);
                                if (versionText != null) {
                                    binding = new android.support.v4.media.d_2((LinearLayout) view, adFrame,
                                            backButton, firstOption, secondOption, thirdOption, fourthOption,
                                            versionText);
                                    // hM.F runs before the content view is set.
                                    hM.F(this);
                                    setContentView((LinearLayout) binding.a);
                                    ((ImageView) binding.c).setOnClickListener(new SettingClickListener(this, 0));
                                    ((LinearLayout) binding.g).setOnClickListener(new SettingClickListener(this, 1));
                                    ((LinearLayout) binding.e).setOnClickListener(new SettingClickListener(this, 2));
                                    ((LinearLayout) binding.f).setOnClickListener(new SettingClickListener(this, 3));
                                    ((LinearLayout) binding.d).setOnClickListener(new SettingClickListener(this, 4));
                                    // hM.t may return null; the lifecycle methods below check for
                                    // that before touching the ad.
                                    adContainer = hM.t(this);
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
