/*
 * Gson target exposing only the string under the ResponseData key, which stays null when the key
 * is absent.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    public final String getResponseData() {
        return this.responseData;
    }

    @SerializedName("ResponseData")
    private String responseData;
}
