/*
 * Holds the app's remote settings: ad switches and counters, alert text, featured-category
 * settings, an in-app product string, and two AdsModel sets of unit ids, the main one under
 * "adsId" and a backup under "backupId".
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Remote config filled by SerializedName name; keys keep their source spelling and case, such as
 * "STATUS", "crop_image_Ad_count" and "featuredCategoryHome".
 */
public class ConfigModel implements Serializable {
    /**
     * A boxed Boolean, unlike the primitive flags below, stays null when its key is absent, so
     * unboxing getAdsStatus or getBackAdStatus without a null check throws NullPointerException.
     */
    @SerializedName("ads_status")
    private Boolean ads_status;

    @SerializedName("app_version")
    private int app_version;

    @SerializedName("crop_image_Ad_count")
    private int crop_image_Ad_count;

    @SerializedName("crop_ads_status")
    private Boolean crop_ads_status;

    @SerializedName("back_ad_status")
    private Boolean back_ad_status;

    @SerializedName("alert_message")
    private String alert_message;

    @SerializedName("alert_link")
    private String alert_link;

    /**
     * Primitive flags and counters default to false and 0 when their key is missing from the data.
     */
    @SerializedName("show_alert")
    private boolean show_alert;

    @SerializedName("banner_backup")
    private boolean banner_backup;

    @SerializedName("interstitial_backup")
    private boolean interstitial_backup;

    @SerializedName("reward_backup")
    private boolean reward_backup;

    @SerializedName("native_backup")
    private boolean native_backup;

    @SerializedName("list_native_ad_status")
    private boolean list_native_ad_status;

    @SerializedName("native_Ads_count")
    private int native_Ads_count;

    @SerializedName("native_count_category")
    private int native_count_category;

    @SerializedName("featuredCategoryItem")
    private int featuredCategoryItem;

    /**
     * Comes in under the key "featuredCategoryHome" as a single string, and getFeaturedCategoryIds
     * returns it unparsed; splitting it into ids is up to the caller.
     */
    @SerializedName("featuredCategoryHome")
    private String featuredCategoryIds;

    @SerializedName("featuredCategorySort")
    private String featuredCategorySort;

    @SerializedName("ads_count")
    private int ads_count;

    @SerializedName("back_ads_count")
    private int back_ads_count;

    @SerializedName("inAppProduct")
    private String inAppProduct;

    @SerializedName("ads_disable_version")
    private int ads_disable_version;

    @SerializedName("STATUS")
    private int STATUS;

    /**
     * A nested object mapped onto AdsModel; it is null when "adsId" is absent, so getAdsModel can
     * return null.
     */
    @SerializedName("adsId")
    private AdsModel adsModel;

    /**
     * Same AdsModel shape as adsModel, read from the "backupId" key.
     */
    @SerializedName("backupId")
    private AdsModel backupAdsModel;


    public final Boolean getAdsStatus() {
        return this.ads_status;
    }

    public final Boolean getBackAdStatus() {
        return this.back_ad_status;
    }


    public final AdsModel getAdsModel() {
        return this.adsModel;
    }

    public final int getAppVersion() {
        return this.app_version;
    }

    public final int getAdsCount() {
        return this.ads_count;
    }

    public final int getBackAdsCount() {
        return this.back_ads_count;
    }

    public final int getCropImageAdCount() {
        return this.crop_image_Ad_count;
    }

    public final int getNativeAdsCount() {
        return this.native_Ads_count;
    }

    public final int getNativeCountCategory() {
        return this.native_count_category;
    }

    public final String getFeaturedCategoryIds() {
        return this.featuredCategoryIds;
    }

    public final String getFeaturedCategorySort() {
        return this.featuredCategorySort;
    }

    public final int getFeaturedCategoryItem() {
        return this.featuredCategoryItem;
    }
    public final int getAdsDisableVersion() {
        return this.ads_disable_version;
    }

    public final String getInAppProduct() {
        return this.inAppProduct;
    }
}
