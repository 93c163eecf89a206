/*
 * Pairs an asset id, a name and a pixel size with a bitmap; every value is fixed at construction
 * except the bitmap, which setBitmap can replace.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.graphics.Bitmap;

public class AssetModel {
    private String assetId;
    private int height;
    /**
     * May be passed as null to the constructor and filled in afterwards through setBitmap.
     */
    private Bitmap bitmap;
    private String assetName;
    private int width;

    public AssetModel(String assetId, int width, int height, String assetName, Bitmap bitmap) {
        this.assetId = assetId;
        this.width = width;
        this.height = height;
        this.assetName = assetName;
        this.bitmap = bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final String getAssetId() {
        return this.assetId;
    }


    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }


    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
