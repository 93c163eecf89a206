/*
 * Dispatches gallery events for GalleryActivity according to the mode set at construction. A
 * granted permission result, from either interface, triggers loadGalleryImages. handleSelection in
 * mode 2 clears the image of the slot with the given Integer key and redraws the slot list. Mode 3
 * opens an album, replacing the grid with a three-column GalleryAdapter whose picks return through
 * a new mode-4 instance. Any other mode treats the item as an image path and launches UCrop to
 * crop it into the first empty slot, at that slot's aspect ratio. The ratioMap of Integer-keyed
 * RatioModel slots is shared by this class, the adapter and the activity.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.picker.GalleryAdapter;
import app.picker.MultiTypeAdapter;
import listener.ItemSelectListener;
import permission.PermissionResultListener;
import result.CloseListener;

public final class GalleryCallback implements PermissionResultListener, CloseListener, ItemSelectListener, listener.LauncherResultListener {
    /**
     * Selects the handleSelection branch: 2 clears a slot, 3 opens an album, and any other value
     * crops a picked image; the permission methods ignore it.
     */
    public final int mode;
    public final GalleryActivity activity;

    public GalleryCallback(GalleryActivity galleryActivity, int mode) {
        this.mode = mode;
        this.activity = galleryActivity;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        GalleryActivity galleryActivity = this.activity;
        // A denied permission does nothing, so the gallery stays unloaded.
        if (granted) {
            galleryActivity.loadGalleryImages();
        }
    }

    @Override
    public void handleSelection(Object item) {
        int mode = this.mode;
        GalleryActivity galleryActivity = this.activity;
        switch (mode) {
            case 2:
                galleryActivity.getClass();
                // The item must be an Integer slot key here; a wrong type throws
                // ClassCastException before the try block.
                Integer index = (Integer) item;
                index.getClass();
                LinkedHashMap ratioMap = galleryActivity.ratioMap;
                try {
                    RatioModel ratioModel = (RatioModel) ratioMap.get(index);
                    // An empty image URL marks a slot as free, and the crop branch searches for
                    // exactly this value; if the key is absent, get returns null and the
                    // NullPointerException is caught, which skips the redraw.
                    ratioModel.setImageUrl("");
                    ratioMap.put(index, ratioModel);
                    MultiTypeAdapter multiTypeAdapter = galleryActivity.multiAdapter;
                    // The adapter receives the same map instance and is redrawn in full.
                    multiTypeAdapter.items = ratioMap;
                    multiTypeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when clearing failed, so the counter reflects the map as it now
                // stands.
                galleryActivity.updateCounter();
                break;
            case 3:
                // Records that the grid now shows one album's images rather than the album list.
                galleryActivity.inAlbumView = Boolean.TRUE;
                GalleryImage galleryImage = (GalleryImage) item;
                galleryActivity.binding.titleText.setText(galleryImage.getAlbumName());
                ArrayList imageArrayList = galleryImage.getImageArrayList();
                // Picks in this grid go to a new callback with mode 4, which falls to the default
                // branch and so starts a crop.
                GalleryAdapter galleryAdapter = new GalleryAdapter(imageArrayList, new GalleryCallback(galleryActivity, 4), 1);
                galleryActivity.binding.recyclerView.setAdapter(galleryAdapter);
                galleryActivity.binding.recyclerView.setLayoutManager(new GridLayoutManager(galleryActivity, 3));
                break;
            default:
                // countSelected is compared with imageCount; with imageCount 3 and a count of 3,
                // the toast is shown and no crop starts.
                if (galleryActivity.countSelected() < galleryActivity.imageCount) {
                    String path = (String) item;
                    try {
                        // Cropped files go to a folder in the external cache; the result of mkdirs
                        // is only printed, so the crop proceeds even if creation failed.
                        File cropDir = new File(galleryActivity.getExternalCacheDir(), "VidBeatCropImages");
                        if (!cropDir.exists()) {
                            boolean mkDirs = cropDir.mkdirs();
                            System.out.println(mkDirs);
                        }
                        LinkedHashMap ratios = galleryActivity.ratioMap;
                        int slotIndex = 0;
                        try {
                            // Crop into the first slot that has no image yet.
                            for (Map.Entry entry : (Set<Map.Entry>) ratios.entrySet()) {
                                // Iteration follows LinkedHashMap insertion order, so the
                                // earliest-inserted empty slot is chosen.
                                if (((RatioModel) entry.getValue()).getImageUrl().isEmpty()) {
                                    slotIndex = (Integer) entry.getKey();
                                    break;
                                }
                            }
                            // When no slot is empty, slotIndex stays 0, so slot 0 is used; if key
                            // 0 is absent, the NullPointerException is caught below.
                            RatioModel ratioModel = (RatioModel) ratios.get(slotIndex);
                            int width = ratioModel.getWidth();
                            int height = ratioModel.getHeight();
                            // The file name is the current milliseconds written twice in a row,
                            // followed by .jpeg.
                            String cachedFile = cropDir.getAbsolutePath() + "/Image_" + System.currentTimeMillis() + System.currentTimeMillis() + ".jpeg";
                            Bundle bundle = new Bundle();
                            // Output is JPEG at quality 90, and the cropper's toolbar and status
                            // bar are white with black widgets.
                            bundle.putInt("com.yalantis.ucrop.CompressionQuality", 90);
                            bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                            bundle.putInt("com.yalantis.ucrop.ToolbarColor", galleryActivity.getResources().getColor(R.color.white));
                            bundle.putInt("com.yalantis.ucrop.StatusBarColor", galleryActivity.getResources().getColor(R.color.white));
                            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", galleryActivity.getResources().getColor(R.color.black));
                            bundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", galleryActivity.getResources().getColor(R.color.black));
                            UCrop cropRequest = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(cachedFile)));
                            // The slot's width and height become a fixed aspect ratio, so a 9 by
                            // 16 slot crops to 9:16 whatever the source image's shape.
                            cropRequest.options.putFloat("com.yalantis.ucrop.AspectRatioX", (float) width);
                            cropRequest.options.putFloat("com.yalantis.ucrop.AspectRatioY", (float) height);
                            cropRequest.options.putAll(bundle);
                            Intent intent = cropRequest.intent;
                            // The intent is pointed at UCropActivity with all options attached,
                            // and the result returns to the activity under UCrop.REQUEST_CROP.
                            intent.setClass(galleryActivity, UCropActivity.class);
                            intent.putExtras(cropRequest.options);
                            galleryActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
                            break;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            break;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        break;
                    }
                } else {
                    Toast.makeText(galleryActivity, "You can choose maximum " + galleryActivity.imageCount + " images.", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }

    @Override
    public void onFlagChanged(Object result) {
        // The launcher result must be a Boolean; unboxing a null value would throw
        // NullPointerException.
        Boolean granted = (Boolean) result;
        GalleryActivity galleryActivity = this.activity;
        galleryActivity.getClass();
        if (granted) {
            galleryActivity.loadGalleryImages();
        }
    }
}
