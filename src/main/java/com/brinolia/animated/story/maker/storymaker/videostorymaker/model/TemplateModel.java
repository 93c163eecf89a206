package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import serialization.FieldKey;

/**
 * Filled from server JSON by the FieldKey names, not by the Java field names. A key that is absent
 * leaves its field at the default: 0, 0L or null.
 */
public class TemplateModel implements Serializable {

    public final int getCatId() { return this.catId; }

    public final int getFps() {
        return this.fps;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIsMusic() {
        return this.isMusic;
    }

    /**
     * Kept as an int, not a boolean, because the server sends the flag as a number.
     */
    public final int getIs_premium() {
        return this.is_premium;
    }

    public final long getLikes() {
        return this.likes;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoZip() {
        return this.videoZip;
    }

    public final long getViews() {
        return this.views;
    }

    /**
     * Each FieldKey must match the server key exactly; renaming a Java field is harmless, but
     * changing the key string breaks parsing.
     */
    @FieldKey("id")
    private int id;

    @FieldKey("cat_id")
    private int catId;

    @FieldKey("is_premium")
    private int is_premium;

    @FieldKey("title")
    private String title;

    /**
     * Despite the field name, this holds the value of "preview_zip".
     */
    @FieldKey("preview_zip")
    private String previewUrl;

    @FieldKey("video_zip")
    private String videoZip;

    @FieldKey("video_json")
    private String editableJson;

    @FieldKey("video_name")
    private String overlayVideo;

    @FieldKey("like")
    private long likes;

    @FieldKey("view")
    private long views;

    @FieldKey("thumb_image")
    private String thumbImage;

    @FieldKey("is_music")
    private int isMusic;

    @FieldKey("fps")
    private int fps;

    @FieldKey("created_at")
    private String created_at;

    @FieldKey("updated_at")
    private String updated_at;

}
