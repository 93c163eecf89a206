/*
 * Captures the full generic type ArrayList<FeaturedCategoryModel> so Gson can deserialize a JSON
 * array into that list type.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.gson.reflect.TypeToken;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FeaturedCategoryModel;

import java.util.ArrayList;

class FeaturedCategoryListToken extends TypeToken<ArrayList<FeaturedCategoryModel>> {
    public FeaturedCategoryListToken() {}
}
