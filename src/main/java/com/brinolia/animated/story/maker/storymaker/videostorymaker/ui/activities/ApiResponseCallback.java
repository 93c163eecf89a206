/*
 * Retrofit callback shared by three screens, with the kind field choosing which response it
 * handles. Kind 0 decodes a featured-category list for DashboardActivity. Kind 1 decodes a
 * template list for TemplateActivity. Kind 2 copies a ConfigModel's ad and feature settings into
 * AppPreferences for MainActivity, then either starts ad loading or moves straight on. The target
 * activity must be the class that matches the kind, since each branch casts it. Network failures
 * show a generic retry message for kinds 1 and 2, while kind 0 shows nothing.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AdsModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.ConfigModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FeaturedCategoryModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.CommonResponse;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import core.AdRequestBuilder;
import core.AdRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.media.AppUtils;

public final class ApiResponseCallback implements Callback {
    /**
     * Chooses the branch in both callbacks. Values other than 0, 1 and 2 make both onFailure and
     * onResponse return without doing anything.
     */
    public final int kind;
    /**
     * Treated as DashboardActivity for kind 0, TemplateActivity for kind 1 and MainActivity for
     * kind 2, so it must be created with the matching activity.
     */
    public final AppCompatActivity target;

    public ApiResponseCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        int kind = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (kind) {
            case 1:
                TemplateActivity templateActivity = (TemplateActivity) baseActivity;
                AppUtils.showMessage(templateActivity, templateActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) baseActivity;
                AppUtils.showMessage(mainActivity, mainActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (kind) {
            case 0:
                try {
                    response.toString();
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // Retrofit leaves the body null for an unsuccessful reply, and that ends this
                    // branch without any message.
                    if (commonResponse != null) {
                        // The response data goes through MiscHelpers.decodeResponseData before Gson
                        // parses it as a JSON list.
                        String featuredJson = MiscHelpers.decodeResponseData((DashboardActivity) baseActivity, commonResponse.getResponseData());
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds FeaturedCategoryModel objects rather than plain maps.
                        TypeToken<?> typeToken = TypeToken.get(new TypeToken<ArrayList<FeaturedCategoryModel>>() {
                        }.getType());
                        ArrayList featuredList = (ArrayList) gson.fromJson(featuredJson, typeToken);
                        // Gson returns null for empty input, so both an empty string and an empty
                        // array leave the dashboard unchanged.
                        if (featuredList == null || featuredList.isEmpty()) {
                            return;
                        }
                        DashboardActivity.showFeaturedTemplates((DashboardActivity) baseActivity, featuredList);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    System.out.println(e.getLocalizedMessage());
                    return;
                }
            case 1:
                try {
                    CommonResponse templateResponse = (CommonResponse) response.body();
                    if (templateResponse != null) {
                        String templateJson = MiscHelpers.decodeResponseData((TemplateActivity) baseActivity, templateResponse.getResponseData());
                        Gson templateGson = new Gson();
                        TypeToken<?> templateToken = TypeToken.get(new TypeToken<ArrayList<TemplateModel>>() {
                        }.getType());
                        ArrayList templates = (ArrayList) templateGson.fromJson(templateJson, templateToken);
                        if (templates == null || templates.isEmpty()) {
                            return;
                        }
                        ((TemplateActivity) baseActivity).templateList = templates;
                        TemplateActivity.showTemplates((TemplateActivity) baseActivity, ((TemplateActivity) baseActivity).templateList);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Unlike kind 0, a decode or parse failure here also shows the retry message
                    // to the user.
                    e.getLocalizedMessage();
                    AppUtils.showMessage((TemplateActivity) baseActivity, baseActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                    return;
                }
            case 2:
                // A null body skips all preference writes and falls through to the error message
                // at the end of this case.
                if (response.body() != null) {
                    ConfigModel configModel = (ConfigModel) response.body();
                    AdsModel adsModel = configModel.getAdsModel();
                    MainActivity mainActivity = (MainActivity) baseActivity;
                    mainActivity.getClass();
                    try {
                        PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // getLongVersionCode exists from API 28 (P), and older devices read
                        // versionCode instead. When the installed version equals the config's
                        // ads-disable version, ads are forced off whatever the server status says.
                        // For example, installed 12 with disable version 12 stores false;
                        // installed 13 stores the server's status.
                        if ((sdkInt >= Build.VERSION_CODES.P ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode) == configModel.getAdsDisableVersion()) {
                            AppPreferences.putBoolean("_ads_status", false);
                        } else {
                            AppPreferences.putBoolean("_ads_status", configModel.getAdsStatus());
                        }
                    } catch (Exception e) {
                        AppPreferences.putBoolean("_ads_status", configModel.getAdsStatus());
                    }
                    // Every setting is written before the ad loads below, because the app-open
                    // branch reads _ads_app_open back from these preferences. The rewarded export
                    // flow reads _ads_reward_video the same way.
                    AppPreferences.putString("_ads_banner", adsModel.getBanner());
                    AppPreferences.putString("_ads_interstrial", adsModel.getInterstitial());
                    AppPreferences.putString("_ads_native", adsModel.getNativeAd());
                    AppPreferences.putString("_ads_app_open", adsModel.getAppOpen());
                    AppPreferences.putString("_ads_reward_video", adsModel.getRewardVideo());
                    AppPreferences.putString("_in_app_purchase_id", configModel.getInAppProduct());
                    // putInt takes the value first and the key second, which is the reverse of
                    // putString and putBoolean.
                    AppPreferences.putInt(configModel.getNativeAdsCount(), "_native_ads_count");
                    AppPreferences.putInt(configModel.getNativeCountCategory(), "_native_ads_count_category");
                    AppPreferences.putInt(configModel.getAdsCount(), "_ads_count");
                    AppPreferences.putInt(configModel.getCropImageAdCount(), "crop_image_ads_count");
                    AppPreferences.putInt(configModel.getAppVersion(), "_app_version");
                    AppPreferences.putInt(configModel.getBackAdsCount(), "_back_ad_count");
                    AppPreferences.putBoolean("back_ads_status", configModel.getBackAdStatus());
                    AppPreferences.putString("show_featured_category_id_dashboard", configModel.getFeaturedCategoryIds());
                    AppPreferences.putString("show_featured_category_id_sort_dashboard", configModel.getFeaturedCategorySort());
                    AppPreferences.putInt(configModel.getFeaturedCategoryItem(), "show_featured_category_id_number_item_dashboard");
                    // Users with the premium flag skip all ad loading and go straight to the
                    // delayed navigation.
                    if (AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false)) {
                        mainActivity.navigateAfterDelay();
                        return;
                    } else if (AppPreferences.adsEnabled(mainActivity)) {
                        AppPreferences.loadInterstitial(mainActivity);
                        NativeAds.preloadAd(mainActivity);
                        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(0, mainActivity);
                        String appOpenId = AppPreferences.getString("_ads_app_open");
                        AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
                        AppOpenAd.load(mainActivity, appOpenId, new AdRequest(requestBuilder), appOpenLoadCallback);
                        return;
                    } else {
                        mainActivity.navigateAfterDelay();
                        return;
                    }
                }
                // Reached only when the config body is null.
                MainActivity errorActivity = (MainActivity) baseActivity;
                AppUtils.showMessage(errorActivity, errorActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                return;
            default:
                return;
        }
    }
}
