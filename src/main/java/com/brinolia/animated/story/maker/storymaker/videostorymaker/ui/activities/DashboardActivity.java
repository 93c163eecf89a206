package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.picker.TemplateAdapter;
import network.ApiClient;
import bindings.DashboardBinding;
import app.media.AppUtils;
import views.LayoutDashboardEmptyBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.Lv;
import com.google.android.gms.internal.ads.hM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Home screen that shows a featured template list fetched from the API.
 */
public class DashboardActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public DashboardBinding binding;

    /**
     * Swaps the empty-state view for the list; call it only after the binding is set in onCreate.
     */
    public static void showFeaturedTemplates(DashboardActivity dashboardActivity, ArrayList arrayList) {
        dashboardActivity.getClass();
        TemplateAdapter templateAdapter = new TemplateAdapter(dashboardActivity, arrayList, 1);
        ((RecyclerView) dashboardActivity.binding.recyclerView).setAdapter(templateAdapter);
        ((RecyclerView) dashboardActivity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(dashboardActivity, RecyclerView.VERTICAL, false));
        ((RecyclerView) dashboardActivity.binding.recyclerView).setVisibility(View.VISIBLE);
        ((ConstraintLayout) ((LayoutDashboardEmptyBinding) dashboardActivity.binding.emptyState).root).setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child view is looked up in turn; viewId is updated before every lookup so
        // the exception at the end names the first view that was missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        int viewId = R.id.btn_templates;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btn_templates);
        if (linearLayout != null) {
            viewId = R.id.btn_my_creation;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btn_my_creation);
            if (linearLayout2 != null) {
                viewId = R.id.ad_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.ad_container);
                if (frameLayout != null) {
                    viewId = R.id.creation_button;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.creation_button);
                    if (imageView != null) {
                        viewId = R.id.empty_state;
                        View emptyView = ViewBindings.findChildViewById(viewInflate, R.id.empty_state);
                        if (emptyView != null) {
                            LayoutDashboardEmptyBinding emptyState = new LayoutDashboardEmptyBinding(28, (ConstraintLayout) emptyView);
                            viewId = R.id.featured_recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.featured_recycler);
                            if (recyclerView != null) {
                                viewId = R.id.pro_animation;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.pro_animation);
                                if (lottieAnimationView != null) {
                                    viewId = R.id.settings_button;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.settings_button);
                                    if (imageView2 != null) {
                                        viewId = R.id.btn_create_slideshow;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btn_create_slideshow);
                                        if (linearLayout3 != null) {
                                            // Reached only when every required view was found; any
                                            // missing view falls through to the exception below.
                                            this.binding = new DashboardBinding((LinearLayout) viewInflate, linearLayout, linearLayout2, frameLayout, imageView, emptyState, recyclerView, lottieAnimationView, imageView2, linearLayout3);
                                            setContentView((LinearLayout) viewInflate);
                                            FrameLayout frameLayout2 = (FrameLayout) this.binding.container;
                                            // The container frame is handed to this helper right
                                            // after the content view is set, so the frame is
                                            // already attached.
                                            Lv.N(this, frameLayout2);
                                            ((LinearLayout) this.binding.settingsButton).setOnClickListener(new DashboardClickListener(this, 0));
                                            ((ImageView) this.binding.menuButton).setOnClickListener(new DashboardClickListener(this, 1));
                                            ((LinearLayout) this.binding.featuredButton).setOnClickListener(new DashboardClickListener(this, 2));
                                            ((ImageView) this.binding.profileButton).setOnClickListener(new DashboardClickListener(this, 3));
                                            ((LinearLayout) this.binding.createButton).setOnClickListener(new DashboardClickListener(this, 4));
                                            ((LottieAnimationView) this.binding.animationButton).setOnClickListener(new DashboardClickListener(this, 5));
                                            // Request settings come from these keyed lookups; the
                                            // item count falls back to 3 when no value is set for
                                            // its key.
                                            final String categoryId = hM.y("show_featured_category_id_dashboard");
                                            final String sortOrder = hM.y("show_featured_category_id_sort_dashboard");
                                            final int itemCount = hM.w("show_featured_category_id_number_item_dashboard", 3);
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("cat_id", categoryId);
                                            map.put("sort", sortOrder);
                                            // The mode is always sent as "live"; the other three
                                            // values come from the lookups above.
                                            map.put("mode", "live");
                                            map.put("numberofitem", String.valueOf(itemCount));
                                            map.toString();
                                            TreeMap entries = AppUtils.unitSuffixes;
                                            // The request runs asynchronously, and its result is
                                            // handled by the callback with index 0.
                                            ApiClient.getInstance(this).service.getFeaturedTemplates(map).enqueue(new ApiResponseCallback(this, 0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a required view is absent from the inflated layout, naming it by its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }
}
