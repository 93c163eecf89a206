/*
 * Holds one template's identity and local download state: an id, a category id, a title, and two
 * flags for whether the preview and the resource have been downloaded. Plain getters and setters
 * read and write these five fields with no checks or defaults beyond Java's own (0, false, null).
 * Implementing Serializable lets an instance go through Java serialization whole.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

public class TemplateDatabaseModel implements Serializable {


    public final int getCatId() {
        return this.catId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean getDownloadPreview() {
        return this.downloadPreview;
    }

    public final boolean getDownloadResource() {
        return this.downloadResource;
    }

    public final void setCatId(int catId) {
        this.catId = catId;
    }

    public final void setDownloadPreview(boolean downloadPreview) {
        this.downloadPreview = downloadPreview;
    }

    public final void setDownloadResource(boolean downloadResource) {
        this.downloadResource = downloadResource;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private int id;
    private int catId;
    private String title;
    private boolean downloadResource;

    private boolean downloadPreview;
}
