/*
 * Builds the settings screen. onCreate requires seven child views, shows an interstitial, sets the
 * content view, wires five click listeners, adds a banner when one is created and shows the app
 * version name. Every click is handled by SettingClickListener, with an index from 0 to 4. The
 * banner in adContainer follows the activity lifecycle: onPause, onResume and onDestroy forward to
 * it only when it is non-null.
 */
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

import databinding.ActivityHomeOrSettingBinding;

public class SettingActivity extends AppCompatActivity {

    public ActivityHomeOrSettingBinding binding;
    /**
     * Holds the banner from AppPreferences.createBanner; it stays null when none is created.
     */
    public AdView adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is cast to LinearLayout when the binding is built, so the layout must use that
        // root type.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.ad_container;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adFrame != null) {
            missingId = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                missingId = R.id.row_my_creation;
                LinearLayout myCreationRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_my_creation);
                if (myCreationRow != null) {
                    missingId = R.id.row_rate;
                    LinearLayout rateRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_rate);
                    if (rateRow != null) {
                        missingId = R.id.row_share;
                        LinearLayout shareRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_share);
                        if (shareRow != null) {
                            missingId = R.id.row_more;
                            LinearLayout moreRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_more);
                            if (moreRow != null) {
                                missingId = R.id.version_text;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.version_text);
                                if (versionText != null) {
                                    // The binding fields seventh, fifth, sixth, fourth and eighth
                                    // are used below as the binding class names them.
                                    binding = new ActivityHomeOrSettingBinding((LinearLayout) view, adFrame,
                                            backButton, myCreationRow, rateRow, shareRow, moreRow,
                                            versionText);
                                    // AppPreferences.showInterstitial runs before the content view is set.
                                    AppPreferences.showInterstitial(this);
                                    setContentView((LinearLayout) binding.root);
                                    ((ImageView) binding.backButton).setOnClickListener(new SettingClickListener(this, 0));
                                    ((LinearLayout) binding.seventh).setOnClickListener(new SettingClickListener(this, 1));
                                    ((LinearLayout) binding.fifth).setOnClickListener(new SettingClickListener(this, 2));
                                    ((LinearLayout) binding.sixth).setOnClickListener(new SettingClickListener(this, 3));
                                    ((LinearLayout) binding.fourth).setOnClickListener(new SettingClickListener(this, 4));
                                    // AppPreferences.createBanner may return null; the lifecycle methods below check for
                                    // that before touching the ad.
                                    adContainer = AppPreferences.createBanner(this);
                                    if (adContainer != null) {
                                        ((FrameLayout) binding.adContainer).addView(adContainer);
                                    }
                                    try {
                                        // The version text is "V " followed by the package's
                                        // versionName; if the package lookup fails, the text is
                                        // left as the layout set it.
                                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                                        String version = "V " + info.versionName;
                                        ((TextView) binding.eighth).setText(version);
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
        // Thrown for the first missing view; the message carries that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed after the superclass teardown, and only when one was created.
        super.onDestroy();
        if (adContainer != null) {
            adContainer.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing and resuming the banner keeps it in step with the activity.
        if (adContainer != null) {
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
