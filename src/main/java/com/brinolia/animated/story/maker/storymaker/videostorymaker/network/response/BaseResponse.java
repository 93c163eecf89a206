/*
 * Gson target holding the values under the ResponseCode and ResponseText keys; neither field has a
 * getter.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("ResponseText")
    private String ResponseText;
}
