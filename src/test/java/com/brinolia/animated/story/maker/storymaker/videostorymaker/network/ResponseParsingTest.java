/*
 * Parses fixed JSON strings with Gson into the app's config and template-page models. Each test
 * then checks that each getter returns the value stored under its server key. The two tests are
 * independent: each builds its own JSON, parses it and asserts field by field.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.ConfigModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.AllTemplateResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    @Test
    public void configIsReadByTheServerKeys() {
        // Several server keys differ from the getter names. The assertions tie crop_image_Ad_count
        // to getCropImageAdCount and featuredCategoryHome to getFeaturedCategoryIds.
        String json = "{\"ads_status\":false,\"app_version\":7,\"crop_image_Ad_count\":2,"
                + "\"featuredCategoryHome\":\"1,2\",\"featuredCategorySort\":\"recent\",\"featuredCategoryItem\":4,"
                + "\"inAppProduct\":\"lifetime\",\"adsId\":{\"banner\":\"b-unit\",\"interstrial\":\"i-unit\"}}";
        ConfigModel config = new Gson().fromJson(json, ConfigModel.class);
        assertEquals(Boolean.FALSE, config.getAdsStatus());
        // The JSON has no key for the back ad, so that value stays null rather than becoming
        // false.
        assertNull(config.getBackAdStatus());
        assertEquals(7, config.getAppVersion());
        assertEquals(2, config.getCropImageAdCount());
        assertEquals("1,2", config.getFeaturedCategoryIds());
        assertEquals(4, config.getFeaturedCategoryItem());
        assertEquals("lifetime", config.getInAppProduct());
        // The nested adsId object is read into its own model, and only its banner unit is checked.
        assertEquals("b-unit", config.getAdsModel().getBanner());
    }

    @Test
    public void templatePageIsReadIntoTemplateModels() {
        // The data array holds one item. Its like, view and video_zip keys map to getLikes,
        // getViews and getVideoZip.
        String json = "{\"current_page\":2,\"data\":[{\"id\":11,\"cat_id\":3,\"title\":\"Birthday\",\"is_premium\":1,"
                + "\"preview_zip\":\"http://h/p.png\",\"video_zip\":\"http://h/t.zip\",\"like\":5,\"view\":9}]}";
        AllTemplateResponse page = new Gson().fromJson(json, AllTemplateResponse.class);
        assertEquals(1, page.getTemplateArrayList().size());
        TemplateModel template = (TemplateModel) page.getTemplateArrayList().get(0);
        assertEquals(11, template.getId());
        assertEquals(3, template.getCatId());
        assertEquals("Birthday", template.getTitle());
        // is_premium is kept as the number 1, not turned into a boolean.
        assertEquals(1, template.getIs_premium());
        assertEquals("http://h/t.zip", template.getVideoZip());
        assertEquals(5, template.getLikes());
        assertEquals(9, template.getViews());
    }
}
