package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.MediaPermissions;
import com.google.android.gms.internal.ads.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import app.picker.MixedTemplateAdapter;
import app.task.AdView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import databinding.LayoutShimmerBrowseBinding;
import databinding.ActivityHomeOrSettingBinding;
import app.dialogs.NoticeDialog;
import network.ApiClient;
import scrolling.GridScrollListener;
import app.media.AppUtils;

/**
 * Home screen that shows a two-column grid of story categories, a banner ad slot and two icon
 * buttons, and requests media read access before loading content.
 */
public class HomeActivity
        extends AppCompatActivity {
    /**
     * Registered as a field so the launcher exists before the activity is started; registering it
     * later in the lifecycle is not allowed by the activity result API.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new HomeCallback(this));
    public ActivityHomeOrSettingBinding binding;
    public ArrayList templates;
    public AdView bannerAd;
    public boolean isLoading = false;
    /**
     * Page number sent with the categories request; starts at 1.
     */
    public int page = 1;
    public MixedTemplateAdapter adapter;

    /**
     * Static entry point so callbacks outside this class can hand the loaded list to the grid.
     */
    public static void populateGrid(HomeActivity activity, ArrayList list) {
        activity.populateGridData(list);
    }

    private void populateGridData(ArrayList list) {
        // Zero when the premium flag is set, otherwise the configured "_native_ads_count",
        // defaulting to 0 when that key is absent.
        int nativeAdInterval = AppPreferences.getBoolean("is_premium_version_of_brinolia") ? 0 : AppPreferences.preferences().getInt("_native_ads_count", 0);
        ((RecyclerView) binding.eighth).setItemViewCacheSize(list.size());
        ((RecyclerView) binding.eighth).setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the ad interval computed above, so premium users get 0.
        adapter = new MixedTemplateAdapter(this, list, nativeAdInterval);
        adapter.callback = new HomeCallback(this);
        ((RecyclerView) binding.eighth).setAdapter(adapter);
        ((LayoutShimmerBrowseBinding) binding.seventh).shimmerLayout.stopShimmer();
        ((LayoutShimmerBrowseBinding) binding.seventh).shimmerLayout.setVisibility(View.GONE);
        ((LinearLayout) binding.fifth).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.eighth).addOnScrollListener(new GridScrollListener(1, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each view lookup below sets missingId first, so the thrown message names the first view
        // that is absent from the layout.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        int missingId = R.id.ad_container;
        RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                missingId = R.id.category_recycler;
                RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.category_recycler);
                if (categoryList != null) {
                    missingId = R.id.content_layout;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                    if (contentLayout != null) {
                        missingId = R.id.creation_button;
                        ImageView creationButton = (ImageView) ViewBindings.findChildViewById(view, R.id.creation_button);
                        if (creationButton != null) {
                            missingId = R.id.shimmer_home;
                            View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer_home);
                            if (shimmerView != null) {
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                                LayoutShimmerBrowseBinding shimmerBinding = new LayoutShimmerBrowseBinding(shimmerLayout);
                                missingId = R.id.template_recycler;
                                RecyclerView templateGrid = (RecyclerView) ViewBindings.findChildViewById(view, R.id.template_recycler);
                                if (templateGrid != null) {
                                    binding = new ActivityHomeOrSettingBinding((ConstraintLayout) view, adContainer,
                                            backButton, categoryList, contentLayout, creationButton, shimmerBinding, templateGrid);
                                    // When AppPreferences.interstitialReady() is true, setupUi is left to the HomeCallback
                                    // passed to AppPreferences.showInterstitialThen rather than run here, so it is not called
                                    // twice.
                                    boolean showAdFirst = AppPreferences.interstitialReady();
                                    if (showAdFirst) {
                                        AppPreferences.showInterstitialThen(this, new HomeCallback(this));
                                    }
                                    // The content view is set in both branches before returning.
                                    setContentView(((ConstraintLayout) binding.root));
                                    if (!showAdFirst) {
                                        setupUi();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the activity cannot run without its full
        // binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // bannerAd stays null until setupUi runs and createBanner returns a view, so each lifecycle hook
        // checks for null first.
        AdView adView = bannerAd;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdView adView = bannerAd;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView = bannerAd;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Starts the shimmer, asks for media access, wires the two icon buttons, attaches the banner
     * and checks the app version.
     */
    public final void setupUi() {
        ((LayoutShimmerBrowseBinding) binding.seventh).shimmerLayout.startShimmer();
        // API 33 and above uses READ_MEDIA_IMAGES; older versions request the legacy storage read
        // and write pair through permissions.PermissionRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Templates are fetched straight away only when MediaPermissions.checkTemplatesImages returns 0; any other result
            // launches the permission request, and HomeCallback continues from there.
            if (MediaPermissions.checkTemplatesImages(this) != 0) {
                permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
            } else {
                fetchTemplates();
            }
        } else {
            new permissions.PermissionRequest(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new HomeCallback(this));
        }

        ((ImageView) binding.backButton).setOnClickListener(new HomeClickListener(this, 0));

        ((ImageView) binding.sixth).setOnClickListener(new HomeClickListener(this, 1));

        bannerAd = AppPreferences.createBanner(this);

        if (bannerAd != null) {
            ((RelativeLayout) binding.adContainer).addView(bannerAd);
        }

        // Offer an update when the configured app version is newer than the installed one
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Defaults to 0 when not configured, so no dialog is shown in that case.
            int storedVersionCode = AppPreferences.preferences().getInt("_app_version", 0);
            int versionCode = packageInfo.versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above the long version code is cast to int, which keeps only its
                // low 32 bits.
                versionCode = (int) packageInfo.getLongVersionCode();
            }
            // The notice is shown only when the installed build is strictly older than the
            // configured version.
            if (versionCode < storedVersionCode) {
                (new NoticeDialog(this, 0)).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up our own package should not fail; if it does, the error is only printed
            // and the screen continues.
            System.out.println(e.getLocalizedMessage());
        }
    }

    /**
     * Requests settings and the first page of recent, live categories; it does nothing but show a
     * message when offline.
     */
    public final void fetchTemplates() {
        if (AppUtils.isNetworkAvailable(this)) {
            ApiClient.getInstance(this).service.getCategories("1").enqueue(new HomeApiCallback(this, 0));
            // Resets the list so results from an earlier load are not mixed with the new ones.
            templates = new ArrayList();
            HashMap params = new HashMap();
            params.put("sort", "recent");
            params.put("mode", "live");
            params.put("page", String.valueOf(page));

            ApiClient.getInstance(this).service.getAllTemplates(params).enqueue(new HomeApiCallback(this, 1));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.check_internet_conection));
        }
    }
}
