/*
 * Handles picker events for PickImageSlideShowActivity, with the kind code given to the
 * constructor choosing the behavior. In onItemSelected, kind 4 shows an album's images in a
 * three-column grid, and taps on that grid come back through a new instance with kind 6. Kind 5
 * removes a selected image by position, and any other kind sends a tapped image path to uCrop for
 * cropping. In onAccepted, kind 0 loads images when the Boolean result is true, and other kinds
 * read the result as an ActivityResult.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;

import app.picker.GalleryAdapter;
import app.picker.MultiTypeAdapter;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;

public final class PickImageCallbacks implements callbacks.CloseListener, listeners.AcceptedResultListener, permissions.PermissionResultCallback, listeners.PhotoPickListener {
    /**
     * kind picks the branch in onItemSelected and onAccepted; the values used here are 0, 4, 5 and
     * 6, and any unmatched value falls to the default branch.
     */
    public final int kind;
    public final PickImageSlideShowActivity activity;

    @Override
    public final void onItemSelected(Object item) {
        ArrayList<String> selectedImages;
        switch (this.kind) {
            case 4:
                // Only this branch sets selectionMode, and it sets it to true before the adapter
                // is replaced.
                this.activity.selectionMode = true;
                GalleryImage galleryImage = (GalleryImage) item;
                this.activity.binding.titleText.setText(galleryImage.getAlbumName());
                ArrayList<String> imageArrayList = galleryImage.getImageArrayList();
                // Taps on the album's images reach a new instance with kind 6, which this method
                // sends to its default crop branch.
                GalleryAdapter galleryAdapter = new GalleryAdapter(imageArrayList, new PickImageCallbacks(this.activity, 6), 1);
                this.activity.binding.recyclerView.setAdapter(galleryAdapter);
                this.activity.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                return;
            case 5:
                // Here item is a boxed position; an index outside selectedImages makes remove
                // throw, the catch logs it, and updateCountLabel still runs afterward.
                int position = (Integer) item;
                selectedImages = this.activity.selectedImages;
                try {
                    selectedImages.remove(position);
                    MultiTypeAdapter selectedAdapter = this.activity.selectedAdapter;
                    // The adapter's items is pointed at the list that was just changed, and
                    // notifyDataSetChanged redraws every row because the removed position is not
                    // reported.
                    selectedAdapter.items = selectedImages;
                    selectedAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.updateCountLabel();
                return;
            default:
                // With 20 or more images already selected the tap only shows a toast and no crop
                // starts.
                if (this.activity.selectedImages.size() >= 20) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.select_max_20_images), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Cropped output goes in a VidBeatCropImages folder under the external cache
                    // dir. The mkdirs result is only printed, so a failed create does not stop the
                    // crop from launching.
                    File cropDir = new File(this.activity.getExternalCacheDir(), "VidBeatCropImages");
                    if (!cropDir.exists()) {
                        boolean mkdirs = cropDir.mkdirs();
                        System.out.println(mkdirs);
                    }
                    // The file name is "Image_", then two millisecond readings written back to
                    // back with no separator, then ".jpeg".
                    StringBuilder sb = new StringBuilder();
                    sb.append(cropDir.getAbsolutePath());
                    sb.append("/Image_");
                    sb.append(System.currentTimeMillis());
                    sb.append(System.currentTimeMillis());
                    sb.append(".jpeg");
                    String destinationPath = sb.toString();
                    Bundle bundle = new Bundle();
                    // These extras set JPEG output at quality 90, plus the toolbar, status bar and
                    // widget colors from app resources; they are merged into the uCrop options
                    // below.
                    bundle.putInt("com.yalantis.ucrop.CompressionQuality", 90);
                    bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                    bundle.putInt("com.yalantis.ucrop.ToolbarColor", this.activity.getResources().getColor(R.color.md_background));
                    bundle.putInt("com.yalantis.ucrop.StatusBarColor", this.activity.getResources().getColor(R.color.md_background));
                    bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", this.activity.getResources().getColor(R.color.ucrop_color_toolbar_widget));
                    bundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", this.activity.getResources().getColor(R.color.ucrop_color_toolbar_widget));
                    // item is read as a file path string for the source image, and the destination
                    // is the path built above.
                    UCrop cropRequest = UCrop.of(Uri.fromFile(new File((String) item)), Uri.fromFile(new File(destinationPath)));
                    // Ratio values of 720 by 1280 fix the crop frame at 9:16 portrait.
                    cropRequest.options.putFloat("com.yalantis.ucrop.AspectRatioX", 720);
                    cropRequest.options.putFloat("com.yalantis.ucrop.AspectRatioY", 1280);
                    // putAll runs after the ratio is set, and its keys do not overlap the two
                    // ratio keys, so both sets survive.
                    cropRequest.options.putAll(bundle);
                    Intent intent = cropRequest.intent;
                    // The intent targets UCropActivity, and the crop result returns to the
                    // activity's onActivityResult under request code UCrop.REQUEST_CROP.
                    intent.setClass(this.activity, UCropActivity.class);
                    intent.putExtras(cropRequest.options);
                    this.activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        // A denial does nothing; only a grant loads images.
        if (granted) {
            this.activity.loadImages();
        }
    }

    @Override
    public final void onContinue() {
        this.activity.setupListeners();
    }

    @Override
    public final void onAccepted(Object result) {
        switch (this.kind) {
            case 0:
                // For kind 0 the result must be a Boolean, or the cast throws.
                if ((Boolean) result) {
                    this.activity.loadImages();
                }
                return;
            default:
                // Every kind except 0 casts the result to ActivityResult, so a Boolean passed here
                // throws ClassCastException.
                ActivityResult activityResult = (ActivityResult) result;
                // Here result is an ActivityResult; -1 is RESULT_OK, so showInterstitial runs only on success and
                // when AppPreferences.countCrop() is true.
                if (activityResult.getResultCode() == Activity.RESULT_OK && AppPreferences.countCrop()) {
                    AppPreferences.showInterstitial(this.activity);
                }
                return;
        }
    }

    public PickImageCallbacks(PickImageSlideShowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
