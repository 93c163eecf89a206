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
import com.google.android.gms.internal.ads.CK;
import com.google.android.gms.internal.ads.hM;

import java.util.ArrayList;
import java.util.HashMap;

import app.picker.MixedTemplateAdapter;
import app.task.AdViewHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import bindings.ShimmerBinding;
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
    public static final int NO_VALUE = 0;
    /**
     * Registered as a field so the launcher exists before the activity is started; registering it
     * later in the lifecycle is not allowed by the activity result API.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new HomeCallback(this));
    public android.support.v4.media.d_2 binding;
    public ArrayList templates;
    public AdViewHolder bannerAd;
    public boolean isLoading = false;
    /**
     * Page number sent with the categories request; starts at 1.
     */
    public int page = 1;
    public MixedTemplateAdapter adapter;

    /**
     * Static entry point so callbacks outside this class can hand the loaded list to the grid.
     */
    public static void populateGrid(HomeActivity homeactivity, ArrayList list) {
        homeactivity.populateGridData(list);
    }

    private void populateGridData(ArrayList list) {
        // Zero when the premium flag is set, otherwise the configured "_native_ads_count",
        // defaulting to 0 when that key is absent.
        int nativeAdInterval = hM.u("is_premium_version_of_brinolia") ? 0 : hM.x().getInt("_native_ads_count", 0);
        ((RecyclerView) binding.h).setItemViewCacheSize(list.size());
        ((RecyclerView) binding.h).setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the ad interval computed above, so premium users get 0.
        adapter = new MixedTemplateAdapter(this, list, nativeAdInterval);
        adapter.callback = new HomeCallback(this);
        ((RecyclerView) binding.h).setAdapter(adapter);
        ((ShimmerBinding) binding.g).shimmerLayout.stopShimmer();
        ((ShimmerBinding) binding.g).shimmerLayout.setVisibility(View.GONE);
        ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.h).addOnScrollListener(new GridScrollListener(1, this));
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
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (firstIcon != null) {
                missingId = R.id.category_recycler;
                RecyclerView topList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.category_recycler);
                if (topList != null) {
                    missingId = R.id.content_layout;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                    if (contentLayout != null) {
                        missingId = R.id.creation_button;
                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.creation_button);
                        if (secondIcon != null) {
                            missingId = R.id.shimmer_home;
                            View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer_home);
                            if (shimmerView != null) {
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                                ShimmerBinding shimmerBinding = new ShimmerBinding(shimmerLayout);
                                missingId = R.id.template_recycler;
                                RecyclerView templateGrid = (RecyclerView) ViewBindings.findChildViewById(view, R.id.template_recycler);
                                if (templateGrid != null) {
                                    binding = new android.support.v4.media.d_2((ConstraintLayout) view, adContainer,
                                            firstIcon, topList, contentLayout, secondIcon, shimmerBinding, templateGrid);
                                    // When hM.e() is true, setupUi is left to the HomeCallback
                                    // passed to hM.G rather than run here, so it is not called
                                    // twice.
                                    boolean flag = hM.e();
                                    if (flag) {
                                        hM.G(this, new HomeCallback(this));
                                    }
                                    // The content view is set in both branches before returning.
                                    setContentView(((ConstraintLayout) binding.a));
                                    if (!flag) {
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
        // bannerAd stays null until setupUi runs and hM.t returns a view, so each lifecycle hook
        // checks for null first.
        AdViewHolder adView = bannerAd;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdViewHolder adView = bannerAd;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdViewHolder adView = bannerAd;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Starts the shimmer, asks for media access, wires the two icon buttons, attaches the banner
     * and checks the app version.
     */
    public final void setupUi() {
        ((ShimmerBinding) binding.g).shimmerLayout.startShimmer();
        // API 33 and above uses READ_MEDIA_IMAGES; older versions request the legacy storage read
        // and write pair through y4.a_2.
        if (Build.VERSION.SDK_INT >= 33) {
            // Templates are fetched straight away only when CK.f returns 0; any other result
            // launches the permission request, and HomeCallback continues from there.
            if (CK.f(this) != 0) {
                permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
            } else {
                fetchTemplates();
            }
        } else {
            new permissions.PermissionRequest(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new HomeCallback(this));
        }

        ((ImageView) binding.c).setOnClickListener(new HomeClickListener(this, 0));

        ((ImageView) binding.f).setOnClickListener(new HomeClickListener(this, 1));

        bannerAd = hM.t(this);

        if (bannerAd != null) {
            ((RelativeLayout) binding.b).addView(bannerAd);
        }

        // Offer an update when the configured app version is newer than the installed one
        try {
            PackageInfo packageinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Defaults to 0 when not configured, so no dialog is shown in that case.
            int storedVersionCode = hM.x().getInt("_app_version", 0);
            int versionCode = packageinfo.versionCode;
            if (Build.VERSION.SDK_INT >= 28) {
                // On API 28 and above the long version code is cast to int, which keeps only its
                // low 32 bits.
                versionCode = (int) packageinfo.getLongVersionCode();
            }
            // The notice is shown only when the installed build is strictly older than the
            // configured version.
            if (versionCode < storedVersionCode) {
                (new NoticeDialog(this, 0)).show();
            }
        } catch (PackageManager.NameNotFoundException notfoundexception) {
            // Looking up our own package should not fail; if it does, the error is only printed
            // and the screen continues.
            System.out.println(notfoundexception.getLocalizedMessage());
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
            HashMap hashmap = new HashMap();
            hashmap.put("sort", "recent");
            hashmap.put("mode", "live");
            hashmap.put("page", String.valueOf(page));

            ApiClient.getInstance(this).service.getAllTemplates(hashmap).enqueue(new HomeApiCallback(this, 1));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.check_internet_conection));
        }
    }
}
