/*
 * Shows one category's templates in a two-column grid, with native ad slots mixed in for
 * non-premium users. onCreate binds the views and reads the category name and id from the intent
 * extras. It then either hands loading to the handler given to showInterstitialThen or calls
 * loadTemplates directly. loadTemplates shows a shimmer and enqueues a request for the category's
 * templates with the current sort, handing the response to ApiResponseCallback. showTemplates is
 * the step that ends the shimmer and fills the grid from a given list. The optional banner in
 * adHolder is paused, resumed and destroyed along with the activity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiClient;
import support.ActivityTemplateBinding;
import app.media.AppUtils;
import com.skydoves.powermenu.PowerMenu;

public class TemplateActivity extends AppCompatActivity {
    /**
     * The category id from the _cat_id extra. It is sent as cat_id on every load and is null if
     * the extra is absent.
     */
    public String categoryId;
    public ArrayList<TemplateModel> templateList = new ArrayList<>();
    public RecyclerView.OnScrollListener pagingHelper;
    /**
     * The sort key sent with each request. It starts as recent, and loadTemplates reads its
     * current value each time, so changing it before a reload changes the order requested.
     */
    public String sort = "recent";
    /**
     * The banner view from AppPreferences.createBanner, or null when none was created. Each
     * lifecycle method checks for null before using it.
     */
    public app.task.AdView adHolder;
    /** The sort menu on show; TemplateEventHandler dismisses it after a choice. */
    public PowerMenu sortMenu;
    /**
     * Set in onCreate once every required view is found. loadTemplates and showTemplates use it
     * without a null check, so neither may run before onCreate has built it.
     */
    public ActivityTemplateBinding binding;

    /**
     * Switches from the loading state to the grid for the given list. It stops and hides the
     * shimmer, shows the recycler and installs a new adapter on every call.
     */
    public static void showTemplates(TemplateActivity activity, ArrayList list) {
        activity.binding.shimmerBinding.shimmerLayout.stopShimmer();
        activity.binding.shimmerBinding.shimmerLayout.setVisibility(View.GONE);
        activity.binding.listView.setVisibility(View.VISIBLE);
        // The cache size equals the item count. For example, 30 templates let up to 30 off-screen
        // item views stay cached instead of RecyclerView's small default.
        activity.binding.listView.setItemViewCacheSize(list.size());
        activity.binding.listView.setLayoutManager(new GridLayoutManager(activity, 2));
        // Premium users get no native ad slots in the grid
        int adCount = !AppPreferences.getBoolean("is_premium_version_of_brinolia") ? AppPreferences.preferences().getInt("_native_ads_count_category", 0) : 0;
        app.picker.MixedTemplateAdapter adapter = new app.picker.MixedTemplateAdapter(activity, list, adCount);
        // The same handler type is given to showInterstitialThen in onCreate, so taps and that other path share
        // one handler.
        adapter.callback = new TemplateEventHandler(activity);
        activity.binding.listView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_template, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int id = R.id.ad_container;
        RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                id = R.id.title_text;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                if (titleView != null) {
                    id = R.id.shimmer_layout;
                    View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmer_layout);
                    if (shimmerView != null) {
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                        databinding.LayoutShimmerBrowseBinding shimmerBinding = new databinding.LayoutShimmerBrowseBinding(shimmerLayout);
                        id = R.id.sort_button;
                        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, R.id.sort_button);
                        if (actionButton != null) {
                            id = R.id.template_recycler;
                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.template_recycler);
                            if (listView != null) {
                                // The binding is created only after every required view is found,
                                // so later code reads its fields without null checks.
                                binding = new ActivityTemplateBinding((LinearLayout) view, adContainer, backButton, titleView,
                                        shimmerBinding, actionButton, listView, 10);
                                // Either extra may be absent. A null name gives an empty title,
                                // and a null id is put into the request parameters as it is.
                                final String categoryName = this.getIntent().getStringExtra("_cat_name");
                                this.categoryId = this.getIntent().getStringExtra("_cat_id");
                                // Read once here and used twice: when true, showInterstitialThen gets a handler
                                // and loadTemplates is not called below.
                                final boolean showAdFirst = AppPreferences.interstitialReady();
                                if (showAdFirst) {
                                    AppPreferences.showInterstitialThen(this, new TemplateEventHandler(this));
                                }
                                this.setContentView(binding.root);
                                binding.titleView.setText(categoryName);
                                // Code 0 goes to the back button and 1 to the sort button;
                                // TemplateToolbarClickListener chooses its action by that code.
                                binding.backButton.setOnClickListener(new TemplateToolbarClickListener(this, 0));
                                binding.actionButton.setOnClickListener(new TemplateToolbarClickListener(this, 1));
                                // AppPreferences.createBanner may return null, so no banner view is added then. The
                                // lifecycle methods below check the same field.
                                this.adHolder = AppPreferences.createBanner(this);
                                if (this.adHolder != null) {
                                    binding.adContainer.addView(this.adHolder);
                                }
                                // Loads directly only when the flag is false. Otherwise loading is
                                // left to the handler given to AppPreferences.showInterstitialThen above.
                                if (!showAdFirst) {
                                    this.loadTemplates();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's resource, so a
        // layout lacking sort_button, for example, reports that id's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is destroyed after the superclass call; pause and resume below do the same,
        // so the banner follows the activity's state.
        if (this.adHolder != null) {
            this.adHolder.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adHolder != null) {
            this.adHolder.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adHolder != null) {
            this.adHolder.resume();
        }
    }

    /**
     * Needs the binding from onCreate. When offline it shows a message and leaves the current
     * views as they are, with no retry.
     */
    public final void loadTemplates() {
        if (AppUtils.isOnline(this)) {
            // The shimmer shows and the grid hides while the request is in flight; showTemplates
            // reverses these three steps.
            binding.shimmerBinding.shimmerLayout.startShimmer();
            binding.shimmerBinding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            // The request parameters are cat_id from the intent, sort from the current field and a
            // fixed mode of live.
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("cat_id", categoryId);
            params.put("sort", sort);
            params.put("mode", "live");
            params.toString();
            // The request runs asynchronously through enqueue, and its result goes to
            // ApiResponseCallback with this activity and code 1. The method therefore returns
            // before any data arrives.
            ApiClient.getInstance(this).service.getCategoryTemplates(params).enqueue(new ApiResponseCallback(this, 1));
        }
        else {
            AppUtils.showMessage(this, this.getResources().getString(R.string.check_internet_conection));
        }
    }
}
