/*
 * Builds the dashboard screen from its layout, wires its buttons to a shared click listener, loads
 * a native ad, and requests featured templates from the server. onCreate looks up every required
 * child view and builds the binding only when all of them exist. The template request runs
 * asynchronously and is handed to ApiResponseCallback. showFeaturedTemplates later fills the list
 * through the binding field that onCreate sets, so it must not run before onCreate has finished.
 */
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
import bindings.ActivityDashboardBinding;
import views.LayoutDashboardEmptyBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardActivity extends AppCompatActivity {
    public ActivityDashboardBinding binding;

    /**
     * Shows the given categories in the vertical list through a TemplateAdapter built with mode 1,
     * then swaps the empty-state layout out for the list. It reads activity.binding, so it fails
     * if onCreate has not yet built the binding.
     */
    public static void showFeaturedTemplates(DashboardActivity activity, ArrayList categories) {
        // The result is unused; the call throws a NullPointerException at once if activity is
        // null.
        activity.getClass();
        TemplateAdapter templateAdapter = new TemplateAdapter(activity, categories, 1);
        activity.binding.recyclerView.setAdapter(templateAdapter);
        activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.emptyState.root.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the view becomes the content only after every
        // required child has been found below.
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // viewId always holds the ID currently being looked up, so the exception at the end names
        // the first view that is missing.
        int viewId = R.id.btn_templates;
        LinearLayout templatesButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_templates);
        if (templatesButton != null) {
            viewId = R.id.btn_my_creation;
            LinearLayout creationsButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_my_creation);
            if (creationsButton != null) {
                viewId = R.id.ad_container;
                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
                if (adContainer != null) {
                    viewId = R.id.creation_button;
                    ImageView creationsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.creation_button);
                    if (creationsIcon != null) {
                        viewId = R.id.empty_state;
                        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_state);
                        if (emptyView != null) {
                            // Wraps the included empty-state layout; the 28 is passed through as
                            // it stands.
                            LayoutDashboardEmptyBinding emptyState = new LayoutDashboardEmptyBinding(28, (ConstraintLayout) emptyView);
                            viewId = R.id.featured_recycler;
                            RecyclerView featuredList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.featured_recycler);
                            if (featuredList != null) {
                                viewId = R.id.pro_animation;
                                LottieAnimationView proAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.pro_animation);
                                if (proAnimation != null) {
                                    viewId = R.id.settings_button;
                                    ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_button);
                                    if (settingsIcon != null) {
                                        viewId = R.id.btn_create_slideshow;
                                        LinearLayout slideshowButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_create_slideshow);
                                        if (slideshowButton != null) {
                                            // Reached only when all nine lookups succeeded, so
                                            // every binding field is non-null from here on.
                                            this.binding = new ActivityDashboardBinding((LinearLayout) view, templatesButton, creationsButton, adContainer, creationsIcon, emptyState, featuredList, proAnimation, settingsIcon, slideshowButton);
                                            setContentView((LinearLayout) view);
                                            FrameLayout adFrame = this.binding.adContainer;
                                            // Runs after setContentView, so the ad is loaded into
                                            // a container that is already on screen.
                                            NativeAds.loadRowAd(this, adFrame);
                                            // Each button gets its own index from 0 to 5, and
                                            // DashboardClickListener uses that index to choose the
                                            // action.
                                            this.binding.templatesButton.setOnClickListener(new DashboardClickListener(this, 0));
                                            this.binding.creationsIcon.setOnClickListener(new DashboardClickListener(this, 1));
                                            this.binding.myCreationsButton.setOnClickListener(new DashboardClickListener(this, 2));
                                            this.binding.settingsIcon.setOnClickListener(new DashboardClickListener(this, 3));
                                            this.binding.createSlideshowButton.setOnClickListener(new DashboardClickListener(this, 4));
                                            this.binding.proAnimation.setOnClickListener(new DashboardClickListener(this, 5));
                                            // The category, sort order and item count all come
                                            // from stored preferences; the item count falls back
                                            // to 3 when it is not set.
                                            final String categoryId = AppPreferences.getString("show_featured_category_id_dashboard");
                                            final String sortOrder = AppPreferences.getString("show_featured_category_id_sort_dashboard");
                                            final int itemCount = AppPreferences.getInt("show_featured_category_id_number_item_dashboard", 3);
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("cat_id", categoryId);
                                            params.put("sort", sortOrder);
                                            params.put("mode", "live");
                                            // The count is sent as text, so the default of 3 goes
                                            // out as "3"; "mode" is always "live".
                                            params.put("numberofitem", String.valueOf(itemCount));
                                            params.toString();
                                            // The call is only queued here, and onCreate returns
                                            // before any response comes back; ApiResponseCallback
                                            // in mode 0 handles the result.
                                            ApiClient.getInstance(this).service.getFeaturedTemplates(params).enqueue(new ApiResponseCallback(this, 0));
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
        // Reached when any lookup returns null, for example "…:id/btn_my_creation" if the second
        // button is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
