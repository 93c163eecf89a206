package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.AllTemplateResponse;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.CommonResponse;

import java.util.ArrayList;
import java.util.TreeMap;

import app.picker.TemplateAdapter;
import app.picker.MixedTemplateAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.media.AppUtils;

/**
 * Mode 0 loads categories, 1 loads the first template page, and any other mode appends a further
 * page.
 */
public final class HomeApiCallback implements Callback {
    public final int mode;
    public final HomeActivity activity;

    public HomeApiCallback(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only the first-page load tells the user; category and later-page failures are silent.
        switch (this.mode) {
            case 0:
                t.getMessage();
                TreeMap treeMap = AppUtils.unitSuffixes;
                break;
            case 1:
                t.getMessage();
                TreeMap treeMap2 = AppUtils.unitSuffixes;
                HomeActivity homeActivity = this.activity;
                AppUtils.showMessage(homeActivity, homeActivity.getResources().getString(R.string.error_own_server));
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int i = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                response.toString();
                TreeMap treeMap = AppUtils.unitSuffixes;
                CommonResponse commonResponse = (CommonResponse) response.body();
                if (commonResponse != null) {
                    // The response data passes through MiscHelpers.decodeResponseData before being
                    // parsed as JSON.
                    String data = MiscHelpers.decodeResponseData(homeActivity, commonResponse.getResponseData());
                    ArrayList list = (ArrayList) new Gson().fromJson(data, TypeToken.get(new HomeActivity$4$1().getType()));
                    // A null or empty category list leaves the category strip as it was.
                    if (list != null && !list.isEmpty()) {
                        int i1 = HomeActivity.NO_VALUE;
                        homeActivity.getClass();
                        TemplateAdapter mutableString = new TemplateAdapter(homeActivity, list, 0);
                        ((RecyclerView) homeActivity.binding.categoryRecycler).setAdapter(mutableString);
                        ((RecyclerView) homeActivity.binding.categoryRecycler).setLayoutManager(new LinearLayoutManager(homeActivity, RecyclerView.HORIZONTAL, false));
                    }
                }
                break;
            case 1:
                try {
                    response.toString();
                    TreeMap treeMap2 = AppUtils.unitSuffixes;
                    CommonResponse commonResponse2 = (CommonResponse) response.body();
                    if (commonResponse2 != null) {
                        String data2 = MiscHelpers.decodeResponseData(homeActivity, commonResponse2.getResponseData());
                        AllTemplateResponse templateResponse = new Gson().fromJson(data2, AllTemplateResponse.class);
                        if (templateResponse.getTemplateArrayList() != null) {
                            // The first page replaces the list, and later pages append to this
                            // same list.
                            homeActivity.templates = templateResponse.getTemplateArrayList();
                            HomeActivity.populateGrid(homeActivity, homeActivity.templates);
                            break;
                        }
                    }
                    break;
                } catch (Exception e) {
                    // Parse errors are shown as the first page's failure is.
                    AppUtils.showMessage(homeActivity, homeActivity.getResources().getString(R.string.error_own_server));
                    break;
                }
            default:
                try {
                    CommonResponse commonResponse3 = (CommonResponse) response.body();
                    if (commonResponse3 != null) {
                        String data3 = MiscHelpers.decodeResponseData(homeActivity, commonResponse3.getResponseData());
                        TreeMap treeMap3 = AppUtils.unitSuffixes;
                        AllTemplateResponse templateResponse2 = new Gson().fromJson(data3, AllTemplateResponse.class);
                        if (templateResponse2.getTemplateArrayList() != null && !templateResponse2.getTemplateArrayList().isEmpty()) {
                            ArrayList newList = templateResponse2.getTemplateArrayList();
                            homeActivity.templates.addAll(newList);
                            ArrayList templatesList = homeActivity.templates;
                            MixedTemplateAdapter adapter = homeActivity.adapter;
                            adapter.items = templatesList;
                            adapter.notifyDataSetChanged();
                            // isLoading is only cleared when a page holds items, so an empty or
                            // null page never lets another load begin.
                            homeActivity.isLoading = false;
                        }
                        break;
                    }
                    break;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
        }
    }
}
