/*
 * Walks PickImageSlideShowActivity from permission to hand-off. setUp lists three images in two
 * albums through SlideshowMedia, grants the image permission and lets the albums load. cropCell
 * taps a grid cell, runs the crop screen it opens to its done button and returns that result to
 * the picker, which is how each photo enters the selection strip. The tests check the album list,
 * the 720:1280 crop ratio, the count text, and the three-photo minimum and twenty-photo maximum
 * before SlideShowActivity is started.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PickImageSlideShowActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowPickerTest {
    private PickImageSlideShowActivity picker;

    @Before
    public void setUp() throws Exception {
        SlideshowMedia.install();
        // Two folders and three dates give the Camera album two images and Trips one.
        SlideshowMedia.addImage("Camera", "red", Color.RED, 3000);
        SlideshowMedia.addImage("Camera", "green", Color.GREEN, 2000);
        SlideshowMedia.addImage("Trips", "blue", Color.BLUE, 1000);
        picker = Robolectric.buildActivity(PickImageSlideShowActivity.class).setup().get();
        // The media permission is asked first; the albums load once it is granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        assertNull(picker.binding.recyclerView.getAdapter());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Drains every start-for-result recorded so far, so the next one cropCell reads is the
        // crop screen.
        while (shadowOf(picker).getNextStartedActivityForResult() != null) {
            // The permission screen's request, answered above.
        }
        TestHost.settle(picker);
    }

    /** Taps the grid cell, runs the crop screen it opens to "Done" and hands its result back. */
    private Intent cropCell(int position) throws Exception {
        RecyclerView grid = picker.binding.recyclerView;
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop activity is built from the exact intent the picker sent, then driven to its
        // done button.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        cropper.doneButton.performClick();
        // The cropper's result code and intent are delivered to the picker as the result of that
        // same request.
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestHost.settle(picker);
        return crop;
    }

    private void tapNext() {
        // Toasts are reset first, so getTextOfLatestToast reports only a toast raised by this tap.
        ShadowToast.reset();
        picker.binding.nextButton.performClick();
    }

    @Test
    public void picksCroppedPhotosByAlbumAndHandsOnThreeToTwenty() throws Exception {
        RecyclerView albums = picker.binding.recyclerView;
        // "Recent" with every image first, then one album per folder.
        assertEquals(3, albums.getAdapter().getItemCount());
        // Camera holds the red and green images.
        GalleryImage camera = (GalleryImage) picker.folders.get(1);
        assertEquals("Camera", camera.getAlbumName());
        assertEquals(2, camera.getImageArrayList().size());
        assertEquals("Trips", ((GalleryImage) picker.folders.get(2)).getAlbumName());
        // The count text reads the number selected over the limit of 20.
        assertEquals("0/20", picker.binding.countText.getText().toString());
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.settle(picker);
        assertEquals("Recent", picker.binding.titleText.getText().toString());
        assertEquals(3, picker.binding.recyclerView.getAdapter().getItemCount());

        Intent crop = cropCell(0);
        // 720:1280 is the 9:16 ratio the editor plays.
        assertEquals(720f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);
        assertEquals(1280f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        cropCell(1);
        assertEquals("2/20", picker.binding.countText.getText().toString());
        // With two photos, Next shows the minimum toast and starts nothing.
        tapNext();
        assertEquals(picker.getString(com.brinolia.animated.story.maker.storymaker.videostorymaker.R.string.select_min_3_images),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Cropping the same cell twice adds it twice. Duplicates count toward the total, giving
        // 4/20.
        cropCell(2);
        cropCell(2);
        assertEquals("4/20", picker.binding.countText.getText().toString());
        // The strip's remove icon takes a photo out again.
        RecyclerView strip = picker.binding.selectedRecyclerView;
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        // Laying the strip out by hand at 1080x300 creates the fourth holder. The second child of
        // its cell is the remove icon.
        android.view.ViewGroup cell = (android.view.ViewGroup) strip.findViewHolderForAdapterPosition(3).itemView;
        cell.getChildAt(1).performClick();
        assertEquals("3/20", picker.binding.countText.getText().toString());

        tapNext();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> photos = (ArrayList<String>) next.getSerializableExtra("_selected_list");
        assertEquals(3, photos.size());
        for (String path : photos) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Cropped to 9:16 from the 160x120 source.
            assertEquals(120, bounds.outHeight);
            assertEquals(68, bounds.outWidth);
        }
    }

    @Test
    public void refusesMoreThanTwentyPhotos() throws Exception {
        picker.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.settle(picker);
        // One real crop yields a file. That output Uri is then fed back 19 more times, reaching 20
        // without running the crop screen again.
        Intent crop = cropCell(0);
        Intent cropped = new Intent().putExtra("com.yalantis.ucrop.OutputUri",
                android.net.Uri.fromFile(new java.io.File(picker.selectedImages.get(0).toString())));
        for (int i = 1; i < 20; i++) {
            shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, cropped);
        }
        // With 20 photos in the strip a tap on the grid starts no further crop.
        ShadowToast.reset();
        // At 20 photos a grid tap shows the maximum toast and starts no crop.
        picker.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        assertEquals(picker.getString(com.brinolia.animated.story.maker.storymaker.videostorymaker.R.string.select_max_20_images),
                ShadowToast.getTextOfLatestToast());
        assertTrue(picker.selectedImages.size() == 20);

        // A result delivered directly still adds a 21st photo, so the count reads 21/20 and Next
        // refuses with the maximum toast.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, cropped);
        assertEquals("21/20", picker.binding.countText.getText().toString());
        tapNext();
        assertEquals(picker.getString(com.brinolia.animated.story.maker.storymaker.videostorymaker.R.string.select_max_20_images),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
