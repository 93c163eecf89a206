package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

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
import views.LayoutHolder;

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
        ((RecyclerView) dashboardActivity.binding.recyclerView).setVisibility(0);
        ((ConstraintLayout) ((LayoutHolder) dashboardActivity.binding.emptyState).root).setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child view is looked up in turn; viewId is updated before every lookup so
        // the exception at the end names the first view that was missing.
        View viewInflate = getLayoutInflater().inflate(2131558429, null, false);
        int viewId = 2131361799;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361799);
        if (linearLayout != null) {
            viewId = 2131361806;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361806);
            if (linearLayout2 != null) {
                viewId = 2131361878;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361878);
                if (frameLayout != null) {
                    viewId = 2131361984;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361984);
                    if (imageView != null) {
                        viewId = 2131362102;
                        View emptyView = ViewBindings.findChildViewById(viewInflate, 2131362102);
                        if (emptyView != null) {
                            LayoutHolder emptyState = new LayoutHolder(28, (ConstraintLayout) emptyView);
                            viewId = 2131362103;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362103);
                            if (recyclerView != null) {
                                viewId = 2131362328;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131362328);
                                if (lottieAnimationView != null) {
                                    viewId = 2131362384;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362384);
                                    if (imageView2 != null) {
                                        viewId = 2131362430;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362430);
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
