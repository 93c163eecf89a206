/*
 * Carries the ad unit identifiers read from remote data, one string per ad format, with read-only
 * getters. ConfigModel holds two of these: a main set under "adsId" and a backup set under
 * "backupId".
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled by name through @SerializedName, so each key must match the incoming
 * data exactly, including the spelling "interstrial".
 */
public class AdsModel implements Serializable {
    @SerializedName("appOpen")
    private String appOpen;

    @SerializedName("rewardVideo")
    private String rewardVideo;


    /**
     * The key "native" is stored in nativeAd because native is a reserved word in Java and cannot
     * be a field name.
     */
    @SerializedName("native")
    private String nativeAd;

    @SerializedName("banner")
    private String banner;


    @SerializedName("interstrial")
    private String interstitial;

    @SerializedName("rewardInterstrial")
    private String rewardInterstitial;

    public final String getRewardVideo() {
        return this.rewardVideo;
    }

    public final String getInterstitial() {
        return this.interstitial;
    }

    public final String getAppOpen() {
        return this.appOpen;
    }

    public final String getNativeAd() {
        return this.nativeAd;
    }

    public final String getBanner() {
        return this.banner;
    }


}
