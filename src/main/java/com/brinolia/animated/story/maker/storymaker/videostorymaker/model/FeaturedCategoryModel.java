/*
 * Holds a category's id and name together with its list of templates, filled from the
 * "category_id", "category_name" and "templates" keys.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FeaturedCategoryModel {


    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;



    @SerializedName("templates")
    private ArrayList<TemplateModel> templateArrayList;


    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Returns the list itself, raw-typed, or null when "templates" was absent.
     */
    public final ArrayList getTemplateArrayList() {
        return this.templateArrayList;
    }
}
