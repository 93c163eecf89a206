/*
 * Gson target for a template list response: the "data" array becomes TemplateModel objects, and
 * "current_page" fills a field that has no getter.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AllTemplateResponse {

    /**
     * Returns a raw ArrayList, so callers cast each element to TemplateModel.
     */
    public final ArrayList getTemplateArrayList() {
        return this.templateArrayList;
    }

    @SerializedName("data")
    private ArrayList<TemplateModel> templateArrayList;

    @SerializedName("current_page")
    private int currentPage;

}
