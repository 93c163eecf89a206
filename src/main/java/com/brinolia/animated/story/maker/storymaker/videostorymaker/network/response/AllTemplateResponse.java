package com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.util.ArrayList;

import serialization.FieldKey;

/**
 * The "data" array parses into TemplateModel items. The getter returns the raw list type, so
 * callers must cast the elements.
 */
public class AllTemplateResponse {

    public final ArrayList getTemplateArrayList() {
        return this.templateArrayList;
    }

    @FieldKey("data")
    private ArrayList<TemplateModel> templateArrayList;

    /**
     * Parsed but not exposed here.
     */
    @FieldKey("current_page")
    private int currentPage;

}
