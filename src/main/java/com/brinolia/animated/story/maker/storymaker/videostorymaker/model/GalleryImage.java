/*
 * An album name paired with its list of image strings. Both can be replaced through setters, and
 * the no-argument constructor leaves them null until they are set.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.util.ArrayList;

public class GalleryImage {
    private String albumName;
    private ArrayList<String> imageArrayList;

    public GalleryImage(String albumName, ArrayList<String> imageArrayList) {
        this.albumName = albumName;
        this.imageArrayList = imageArrayList;
    }

    public final String getAlbumName() {
        return this.albumName;
    }

    public final void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this album.
     */
    public final ArrayList getImageArrayList() {
        return this.imageArrayList;
    }

    public final void setImageArrayList(ArrayList<String> imageArrayList) {
        this.imageArrayList = imageArrayList;
    }


    public GalleryImage() {

    }
}
