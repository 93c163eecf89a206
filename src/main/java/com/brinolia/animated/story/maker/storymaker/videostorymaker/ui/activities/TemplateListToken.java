/*
 * Captures the generic type ArrayList<TemplateModel> as a Gson TypeToken, so JSON can be parsed
 * into that list type despite erasure.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.google.gson.reflect.TypeToken;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.util.ArrayList;

class TemplateListToken extends TypeToken<ArrayList<TemplateModel>> {
    public TemplateListToken() {}
}
