/*
 * An image id with a fixed width and height. The url starts as an empty string and is the only
 * value changed after construction, through setImageUrl.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

public class RatioModel implements Serializable {

    private int height;
    private String imageId;
    private String imageUrl;
    private int width;

    public RatioModel(String imageId, int width, int height) {
        this.width = width;
        this.height = height;
        this.imageId = imageId;
        // Empty rather than null, so getImageUrl returns an empty string until setImageUrl is
        // called.
        this.imageUrl = "";
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

}
