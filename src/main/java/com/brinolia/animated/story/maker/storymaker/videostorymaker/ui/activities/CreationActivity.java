/*
 * Shows the creations screen: it builds its view binding by hand, adds a banner ad, then obtains
 * media read permission and loads media on a background task. Permission is requested through the
 * launcher registered at construction on Android 13 and later, or through the PermissionRequest
 * helper on older versions, and both report to a CreationListener. A result with request code 454
 * and RESULT_OK also triggers loadMedia. When an interstitial is ready, onCreate hands the
 * permission step to the ad callback instead of calling checkPermissions itself. The banner AdView
 * is state shared with the pause, resume and destroy hooks, which forward to it when present.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.MultiTypeAdapter;
import app.task.AdView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.ActivityCreationBinding;
import listeners.AssetClickListener;
import permissions.PermissionRequest;
import androidx.activity.result.ActivityResultLauncher;
import tasks.ExecutorTask;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.MediaPermissions;
import com.google.android.gms.internal.ads.AppPreferences;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreationActivity extends AppCompatActivity {

    public ActivityCreationBinding binding;
    public MultiTypeAdapter adapter;
    public ArrayList items;
    public AdView adView;

    public final ActivityResultLauncher<String> permissionLauncher;

    public CreationActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Registered in the constructor because AndroidX only allows registerForActivityResult
        // before the activity reaches STARTED; calling it later, such as from a click handler,
        // throws IllegalStateException.
        this.permissionLauncher = registerForActivityResult(contract, new CreationListener(this));
    }

    @Override

    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 454 together with RESULT_OK reloads media; a cancelled result or any
        // other code is passed to super and otherwise ignored.
        if (resultCode == RESULT_OK && requestCode == 454) {
            this.loadMedia();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the root view is cast to
        // LinearLayout for the binding and set as content afterwards.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_creation, null, false);
        // viewId always holds the id currently being looked up, so if any lookup below returns
        // null the final exception names that view; for example, a missing back_button leaves
        // viewId equal to R.id.back_button.
        int viewId = R.id.ad_container;
        final FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            viewId = R.id.back_button;
            final ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                viewId = R.id.creation_recycler;
                final RecyclerView creationList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.creation_recycler);
                if (creationList != null) {
                    viewId = R.id.empty_view;
                    final LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_view);
                    if (emptyView != null) {
                        viewId = R.id.progress_bar;
                        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            // Reached only when all five child views were found; from here on the
                            // binding is the single way the activity reaches them.
                            this.binding = new ActivityCreationBinding((LinearLayout) view, adContainer, backButton, creationList, emptyView, progressBar);
                            // when an ad is shown first, its callback takes over the permission check
                            final boolean showAdFirst = AppPreferences.interstitialReady();
                            // If an ad is shown first, CreationListener runs the permission check
                            // afterwards, so checkPermissions is skipped below to avoid asking
                            // twice.
                            if (showAdFirst) {
                                AppPreferences.showInterstitialThen(this, new CreationListener(this));
                            }
                            this.setContentView(this.binding.root);
                            this.binding.backButton.setOnClickListener(new AssetClickListener(5, this));
                            // AppPreferences.createBanner may return null, for example when no ad is shown; every
                            // lifecycle call below checks for that.
                            adView = AppPreferences.createBanner(this);
                            if (adView != null) {
                                this.binding.adContainer.addView(adView);
                            }
                            if (!showAdFirst) {
                                checkPermissions();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check above; getResourceName turns the last
        // viewId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    public final void checkPermissions() {
        // Android 13 (TIRAMISU, API 33) reads images through READ_MEDIA_IMAGES instead of the
        // storage permissions, so only that one permission is checked and requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A non-zero result from MediaPermissions.checkCreationsImages means the permission is not yet granted, so the launcher
            // asks for it; otherwise the media loads at once.
            if (MediaPermissions.checkCreationsImages(this) != 0) {
                this.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
            } else {
                loadMedia();
            }
        } else {
            // Before API 33 both storage permissions are requested together through the
            // PermissionRequest helper, whose result goes to a new CreationListener rather than to
            // the registered launcher.
            new PermissionRequest(this)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new CreationListener(this));
        }
    }

    public final void loadMedia() {
        // Task 21 runs on a new background thread, which ends with it, and is given a main-thread
        // Handler to post its results to the UI.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(new ExecutorTask(this, 21, mainThreadHandler));
        // shutdown does not cancel the queued task, it only refuses further submissions; since the
        // executor is not kept, each loadMedia call gets its own thread.
        executorService.shutdown();
    }
}
