package com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response;

import serialization.FieldKey;

/**
 * Status fields shared by the server replies; they have no getters in this class.
 */
public class BaseResponse {
    @FieldKey("ResponseCode")
    private int ResponseCode;

    @FieldKey("ResponseText")
    private String ResponseText;
}
