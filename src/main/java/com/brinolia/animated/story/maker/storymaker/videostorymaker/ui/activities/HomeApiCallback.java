/*
 * Serves as the Retrofit callback for HomeActivity, with mode selecting the request: 0 loads
 * categories into a horizontal list, 1 loads the first page of templates into the grid, and any
 * other mode appends a further page to the existing adapter. Each response body is a
 * CommonResponse whose responseData passes through MiscHelpers.decodeResponseData and is then
 * parsed with Gson. The activity's templates list is shared state: page 1 replaces it, and later
 * pages extend it and then clear isLoading.
 */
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

import app.picker.TemplateAdapter;
import app.picker.MixedTemplateAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.media.AppUtils;

public final class HomeApiCallback implements Callback {
    public final int mode;
    public final HomeActivity activity;

    public HomeApiCallback(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only mode 1 shows a message on failure; category and later-page failures are silent.
        switch (this.mode) {
            case 0:
                t.getMessage();
                break;
            case 1:
                t.getMessage();
                HomeActivity homeActivity = this.activity;
                AppUtils.showMessage(homeActivity, homeActivity.getResources().getString(R.string.error_own_server));
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int mode = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (mode) {
            case 0:
                response.toString();
                CommonResponse categoriesResponse = (CommonResponse) response.body();
                // A null body, as Retrofit gives for a non-2xx reply, skips the category list.
                if (categoriesResponse != null) {
                    // The response data passes through MiscHelpers.decodeResponseData before being parsed as JSON.
                    String categoriesJson = MiscHelpers.decodeResponseData(homeActivity, categoriesResponse.getResponseData());
                    // CategoryListToken supplies the generic list type Gson needs; a null or empty
                    // list leaves the category view untouched.
                    ArrayList list = (ArrayList) new Gson().fromJson(categoriesJson, TypeToken.get(new CategoryListToken().getType()));
                    if (list != null && !list.isEmpty()) {
                        homeActivity.getClass();
                        TemplateAdapter adapter = new TemplateAdapter(homeActivity, list, 0);
                        ((RecyclerView) homeActivity.binding.fourth).setAdapter(adapter);
                        ((RecyclerView) homeActivity.binding.fourth).setLayoutManager(new LinearLayoutManager(homeActivity, RecyclerView.HORIZONTAL, false));
                    }
                }
                break;
            case 1:
                try {
                    response.toString();
                    CommonResponse firstPageResponse = (CommonResponse) response.body();
                    if (firstPageResponse != null) {
                        String firstPageJson = MiscHelpers.decodeResponseData(homeActivity, firstPageResponse.getResponseData());
                        // A null parse result throws NullPointerException on the next line, and
                        // the catch turns that into the server error message.
                        AllTemplateResponse firstPage = new Gson().fromJson(firstPageJson, AllTemplateResponse.class);
                        if (firstPage.getTemplateArrayList() != null) {
                            // The same list object is stored and shown, so later pages can append
                            // to it.
                            homeActivity.templates = firstPage.getTemplateArrayList();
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
                    CommonResponse nextPageResponse = (CommonResponse) response.body();
                    if (nextPageResponse != null) {
                        String nextPageJson = MiscHelpers.decodeResponseData(homeActivity, nextPageResponse.getResponseData());
                        AllTemplateResponse nextPage = new Gson().fromJson(nextPageJson, AllTemplateResponse.class);
                        // A missing or empty page changes nothing and leaves isLoading as it was.
                        if (nextPage.getTemplateArrayList() != null && !nextPage.getTemplateArrayList().isEmpty()) {
                            ArrayList pageTemplates = nextPage.getTemplateArrayList();
                            homeActivity.templates.addAll(pageTemplates);
                            ArrayList templates = homeActivity.templates;
                            MixedTemplateAdapter adapter = homeActivity.adapter;
                            // items is reassigned and the adapter notified, so the grid redraws
                            // whether or not it already held the same list instance.
                            adapter.items = templates;
                            adapter.notifyDataSetChanged();
                            homeActivity.isLoading = false;
                        }
                        break;
                    }
                    break;
                } catch (Exception e) {
                    // Unlike mode 1, parse errors on later pages are rethrown unchecked instead of
                    // being shown.
                    throw new RuntimeException(e);
                }
        }
    }
}
