package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.gson.reflect.TypeToken;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.CategoryModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<CategoryModel> for Gson, which plain ArrayList.class cannot
 * express because of erasure.
 */
class CategoryListToken extends TypeToken<ArrayList<CategoryModel>> {
    /**
     * The subclass carries the type argument, so getType() on any instance yields the full
     * ArrayList<CategoryModel> type.
     */
    public CategoryListToken() {}
}
