package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import serialization.FieldKey;

/**
 * Category entry filled by FieldKey name; "sort" arrives as a string, not a number.
 */
public class CategoryModel implements Serializable {

    @FieldKey("id")
    private int categoryId;

    @FieldKey("name")
    private String categoryName;

    @FieldKey("sort")
    private String categorySort;

    public final String getCategoryName() {
        return categoryName;
    }

    public final int getCategoryId() {
        return categoryId;
    }
}
