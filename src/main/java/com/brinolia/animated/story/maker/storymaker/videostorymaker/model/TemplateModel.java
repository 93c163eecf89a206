package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Filled from server JSON by SerializedName keys, not the Java field names. A key that is absent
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
     * Each SerializedName must match the server key exactly; renaming a Java field is harmless, but
     * changing the key string breaks parsing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("cat_id")
    private int catId;

    @SerializedName("is_premium")
    private int is_premium;

    @SerializedName("title")
    private String title;

    /**
     * Despite the field name, this holds the value of "preview_zip".
     */
    @SerializedName("preview_zip")
    private String previewUrl;

    @SerializedName("video_zip")
    private String videoZip;

    @SerializedName("video_json")
    private String editableJson;

    @SerializedName("video_name")
    private String overlayVideo;

    @SerializedName("like")
    private long likes;

    @SerializedName("view")
    private long views;

    @SerializedName("thumb_image")
    private String thumbImage;

    @SerializedName("is_music")
    private int isMusic;

    @SerializedName("fps")
    private int fps;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

}
