package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Category entry filled by SerializedName name; "sort" arrives as a string, not a number.
 */
public class CategoryModel implements Serializable {

    @SerializedName("id")
    private int categoryId;

    @SerializedName("name")
    private String categoryName;

    @SerializedName("sort")
    private String categorySort;

    public final String getCategoryName() {
        return categoryName;
    }

    public final int getCategoryId() {
        return categoryId;
    }
}
