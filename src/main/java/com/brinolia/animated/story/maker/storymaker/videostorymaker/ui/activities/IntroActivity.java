package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppPreferences;

import bindings.ActivityIntroBinding;
import listeners.AssetClickListener;

/**
 * Intro screen with one action button.
 */
public class IntroActivity
        extends AppCompatActivity {

    public ActivityIntroBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the action button is absent, the thrown message names its resource.
        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        TextView actionButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_action);
        if (actionButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_action);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityIntroBinding((RelativeLayout) view, actionButton, 0);
        // Called after the binding is built and before the content view is set.
        AppPreferences.showInterstitial(this);
        ActivityIntroBinding current = binding;
        setContentView(current.root);
        binding.actionButton.setOnClickListener(new AssetClickListener(6, this));
    }
}
