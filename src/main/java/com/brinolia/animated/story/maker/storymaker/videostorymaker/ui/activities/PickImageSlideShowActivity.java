/*
 * Lets the user browse device images grouped by album and collect cropped images for a slideshow.
 * onCreate binds the views and either calls setupListeners directly or leaves the continuation to
 * the interstitial callback. setupListeners wires the buttons, gets image read permission and
 * creates the horizontal strip of selected images. loadImages reads MediaStore into the folders
 * list, with an all-images album first, and shows it through galleryAdapter. Crop results come
 * back in onActivityResult, which appends to selectedImages and refreshes the strip and the count
 * label. onBackPressed uses selectionMode to step back from an inner list to the albums before
 * leaving.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.GalleryAdapter;
import app.picker.MultiTypeAdapter;
import androidx.appcompat.app.AppCompatActivity;
import bindings.ActivityPickImageSlideShowOrGalleryBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import permissions.PermissionRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import app.media.AppUtils;

import com.google.android.gms.internal.ads.MediaPermissions;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PickImageSlideShowActivity extends AppCompatActivity {

    /**
     * GalleryImage albums in the order loadImages adds them; after loading, index 0 is the
     * all-images album.
     */
    public final ArrayList folders = new ArrayList<>();
    /**
     * File paths of cropped images. The same list object is shared with selectedAdapter, so
     * changes show after a notify.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    public ActivityPickImageSlideShowOrGalleryBinding binding;
    public GalleryAdapter galleryAdapter;
    public MultiTypeAdapter selectedAdapter;
    /**
     * Checked by onBackPressed: while true, back restores the album list instead of closing the
     * activity.
     */
    public Boolean selectionMode = false;

    /**
     * Both launchers are field-initialised so they are registered before the activity starts, as
     * AndroidX requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PickImageCallbacks(this, 0));

    public final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickImageCallbacks(this, 1));

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and other request codes, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Cropped image returned from the crop screen
            if (requestCode == UCrop.REQUEST_CROP) {
                // The crop library's output URI extra is read by its literal key; only the path
                // part is kept.
                Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                String path = resultUri.getPath();
                selectedImages.add(path);
                // Reassigns the same list instance, then redraws all items, because the new
                // entry's position is not tracked.
                selectedAdapter.items = selectedImages;
                selectedAdapter.notifyDataSetChanged();
                // Keeps the counter in step with the list; for example, a third crop shows 3/20.
                updateCountLabel();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Consumes the back press while in selection mode, so a second press is needed to leave
        // the screen.
        if (selectionMode) {
            selectionMode = false;
            binding.titleText.setText(getResources().getString(R.string.select_photos));
            // Reuses galleryAdapter, so the album list comes back as loaded without a new
            // MediaStore query.
            binding.recyclerView.setAdapter(galleryAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_pick_image_slide_show, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.ad_container;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adFrame != null) {
            missingId = R.id.album_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.album_recycler);
            if (recyclerView != null) {
                missingId = R.id.picker_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.picker_title);
                if (titleText != null) {
                    missingId = R.id.back_button;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
                    if (backButton != null) {
                        missingId = R.id.next_button;
                        LinearLayout nextButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.next_button);
                        if (nextButton != null) {
                            missingId = R.id.selected_layout;
                            // selected_layout is only required to exist; it is not passed into the
                            // binding.
                            if (ViewBindings.findChildViewById(view, R.id.selected_layout) != null) {
                                missingId = R.id.selected_recycler;
                                RecyclerView selectedRecyclerView =
                                        (RecyclerView) ViewBindings.findChildViewById(view, R.id.selected_recycler);
                                if (selectedRecyclerView != null) {
                                    missingId = R.id.count_text;
                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.count_text);
                                    if (countText != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new ActivityPickImageSlideShowOrGalleryBinding(root, adFrame, recyclerView,
                                                titleText, backButton, nextButton, selectedRecyclerView, countText, 1);
                                        setContentView(root);
                                        // When interstitialReady() is true, setupListeners is not called here;
                                        // the work continues through the callback passed to showInterstitialThen.
                                        boolean isInitialized = AppPreferences.interstitialReady();
                                        if (isInitialized) {
                                            AppPreferences.showInterstitialThen(this, new PickImageCallbacks(this, 2));
                                        }
                                        // Runs in both branches, so the row ad loads whether or
                                        // not the interstitial is shown first.
                                        NativeAds.loadRowAd(this, binding.adContainer);
                                        if (!isInitialized) {
                                            setupListeners();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupListeners() {
        // Modes 0 and 1 select the back and next behaviour inside the shared listener class.
        binding.backButton.setOnClickListener(new PickImageClickListener(this, 0));
        binding.nextButton.setOnClickListener(new PickImageClickListener(this, 1));

        // API 33 and above use the single READ_MEDIA_IMAGES grant; a prior grant loads images at
        // once, otherwise the launcher callback takes over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (MediaPermissions.checkSlideshowImages(PickImageSlideShowActivity.this) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                loadImages();
            }
        } else {
            // Below API 33, both storage permissions go through PermissionRequest, and its outcome
            // is handled by callback mode 3.
            new PermissionRequest(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PickImageCallbacks(this, 3));
        }

        // Runs right after the permission step; with an empty selection it shows 0/20.
        updateCountLabel();
        PickImageCallbacks resultCallback = new PickImageCallbacks(this, 5);

        // Gets the live selectedImages list and the mode-5 callback, so items added in
        // onActivityResult appear after notifyDataSetChanged.
        selectedAdapter = new MultiTypeAdapter(3, this, selectedImages, resultCallback);
        binding.selectedRecyclerView.setAdapter(selectedAdapter);
        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Prepares a working directory under the app's external cache via
        // AppUtils.prepareDirectory.
        AppUtils.prepareDirectory(new File(getExternalCacheDir(), "VidBeatCropImages"));
    }

    /**
     * Queries MediaStore twice: once to group images into albums by bucket name, and once for the
     * flat list of all images. Results are appended to folders, and a new galleryAdapter is
     * installed.
     */
    public final void loadImages() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN};
        // Sorted newest first by DATE_TAKEN, so each album's list keeps that order as paths are
        // appended.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        ArrayList<String> paths;
        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(columnIndexData);
            int i = 0;
            boolean found = false;
            while (true) {
                if (i < folders.size()) {
                    try {
                        // Objects.equals matches null bucket names too, so images without a bucket
                        // name share one album.
                        if (Objects.equals(((GalleryImage) folders.get(i)).getAlbumName(), cursor.getString(columnIndexFolderName))) {
                            found = true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                } else {
                    // i is reset when nothing matches, so found alone tells whether folders.get(i) is
                    // the match.
                    i = 0;
                    break;
                }
            }
            if (found) {
                // The album's list is copied, extended and set back. For paths a in Camera, b in
                // Screenshots and c in Camera, folders ends up as Camera [a, c] and Screenshots
                // [b].
                ArrayList imageArrayList = ((GalleryImage) folders.get(i)).getImageArrayList();
                paths = new ArrayList<>(imageArrayList);
                paths.add(imagePath);
                ((GalleryImage) folders.get(i)).setImageArrayList(paths);
            } else {
                // No album matched, so a new one starts with this single path.
                paths = new ArrayList<>();
                paths.add(imagePath);
                GalleryImage galleryImage = new GalleryImage();
                galleryImage.setAlbumName(cursor.getString(columnIndexFolderName));
                galleryImage.setImageArrayList(paths);
                folders.add(galleryImage);
            }
        }
        cursor.close();
        String recent = getResources().getString(R.string.recent_album);

        ArrayList<String> imageList = new ArrayList<>();
        final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] imageProjection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN};
        // A second, unfiltered query with the same newest-first order collects every image path
        // for the combined album.
        Cursor recentCursor = getContentResolver().query(images, imageProjection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        int columnIndexRecentImgPath = recentCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (recentCursor.moveToNext()) {
            imageList.add(recentCursor.getString(columnIndexRecentImgPath));
        }
        recentCursor.close();
        // Inserted at index 0, this album is shown first; the albums found above shift up one
        // place.
        folders.add(0, new GalleryImage(recent, imageList));

        PickImageCallbacks imageResult = new PickImageCallbacks(this, 4);

        // Kept in a field so onBackPressed can restore this adapter without reloading.
        galleryAdapter = new GalleryAdapter(folders, imageResult, 0);
        binding.recyclerView.setAdapter(galleryAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public final void updateCountLabel() {
        // The label shows only the current count over a fixed 20; this method does not stop
        // selection at that number.
        String label = selectedImages.size() + "/20";
        binding.countText.setText(label);
    }
}
