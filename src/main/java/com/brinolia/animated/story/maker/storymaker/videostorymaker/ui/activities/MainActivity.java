package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateRequest;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentRequester;
import com.google.android.ump.ConsentRequestParameters;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;

import java.util.concurrent.atomic.AtomicBoolean;

import app.support.DispatchRunnable;

import network.ApiClient;

import app.media.AppUtils;

/**
 * Splash screen: requests ad consent, then initializes ads and loads the app config.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Unused constant kept for parity with the other activities.
     */
    public static final int DEFAULT_CODE = 0;

    // Tracks if we already started loading ads (so we don't do it twice)
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public permissions.PermissionRequest binding;

    // Manages the consent state required for ads
    public ConsentInformationImpl consentInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Always call the parent class first
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.app_logo);
        if (logoView == null) {
            String resourceName = view.getResources().getResourceName(R.id.app_logo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout root;
        // The switch on the constant 2 always takes the default branch.
        binding = new permissions.PermissionRequest(2, logoView, root = (RelativeLayout) view);
        switch (2) {
            default:
                setContentView(root);

                // Animate the logo with fade effect
                setAlphaAnimation((ImageView) binding.first);

                // Called after setContentView so the splash is visible while consent is requested.
                setupConsent();
                return;
        }
    }

    /**
     * Requests the ad consent information and starts the ads once consent is already available.
     */
    private void setupConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters();
        // These are default request parameters with no debug settings.
        params.tagForUnderAgeOfConsent = false;
        params.admobAppId = null;
        params.consentDebugSettings = null;
        ConsentInformationImpl info = (ConsentInformationImpl) ConsentComponents.getInstance(this).consentInformationProvider.get();
        consentInformation = info;
        T.d_2 consentListener = new T.d_2(26, this);
        R1.d_2 errorListener = new R1.d_2(26);

        // The flag is changed under info.lock so other threads reading it see a consistent value.
        synchronized (info.lock) {
            info.updateRequested = true;
        }

        ConsentRequester requester = info.requester;
        requester.getClass();
        ConsentInfoUpdateRequest request = new ConsentInfoUpdateRequest(requester, this, params, consentListener, errorListener);
        // The request runs on the requester's executor, so its result arrives later in
        // consentListener.
        requester.executor.execute(request);

        // When consent from an earlier session already allows ads, initialization starts now
        // without waiting for the callback.
        if (consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    public final void navigateAfterDelay() {
        // Waits 1500 ms on the main looper before running the navigation task.
        new Handler().postDelayed(new DispatchRunnable(18, this), 1500L);
    }

    public final void initializeAds() {
        // Both this path and the consent callback can call this method; getAndSet makes sure only
        // the first call continues.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        if (AppUtils.isNetworkAvailable(this)) {
            String appConfig = new Secrets().getAppConfig(getPackageName());
            ApiClient.getInstance(this).service.getConfig(appConfig).enqueue(new ApiResponseCallback(this, 2));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.check_internet_conection));
        }
    }

    /**
     * Make the app logo fade in and out continuously.
     */
    public void setAlphaAnimation(View view) {
        // Fades between 0.095 and full opacity every 700 ms and reverses, looping without end.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.095f, 1.0f);
        alpha.setDuration(700);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.play(alpha);
        set.start();
    }

}
