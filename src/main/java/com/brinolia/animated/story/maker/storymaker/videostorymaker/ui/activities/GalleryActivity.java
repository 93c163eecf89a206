/*
 * Lets the user fill a fixed set of ratio slots with gallery photos. onCreate reads the slot list
 * and the target count from the intent extras and keys each slot by its position in ratioMap. It
 * then asks for media-image or storage permission and shows the slots in a horizontal list.
 * loadGalleryImages groups MediaStore image paths into albums for the vertical list, with an
 * all-images album first. An image cropped by UCrop fills the first empty slot, the counter shows
 * filled slots against imageCount, and inAlbumView decides whether back steps out of an album or
 * leaves the screen.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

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

import com.google.android.gms.internal.ads.MediaPermissions;
import com.google.android.gms.internal.ads.AppPreferences;
import com.yalantis.ucrop.UCrop;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.GalleryImage;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;

import app.picker.GalleryAdapter;
import app.picker.MultiTypeAdapter;
import app.task.AdView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import bindings.ActivityPickImageSlideShowOrGalleryBinding;
import permissions.PermissionRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import app.media.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class GalleryActivity extends AppCompatActivity {

    public ActivityPickImageSlideShowOrGalleryBinding binding;
    /**
     * Album entries of type GalleryImage, filled by loadGalleryImages; index 0 holds the
     * all-images album once loading ends.
     */
    public final ArrayList galleryImages = new ArrayList();
    /**
     * True while the list shows one album's photos instead of the album list; onBackPressed reads
     * it to step back one level.
     */
    public Boolean inAlbumView = Boolean.FALSE;
    public GalleryAdapter adapter;
    public final ActivityResultLauncher<String> permissionLauncher;
    public MultiTypeAdapter multiAdapter;
    public ArrayList selectedRatios;
    /**
     * Maps slot index (Integer, 0 to slot count minus 1) to RatioModel. Insertion order keeps
     * iteration in slot order, which the empty-slot search in onActivityResult relies on. An empty
     * image URL marks an unfilled slot.
     */
    public final LinkedHashMap ratioMap = new LinkedHashMap();

    public GalleryActivity() {
        // Registered in the constructor, before the activity starts, as result launchers must be;
        // the permission result goes to a GalleryCallback built with mode 1.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new GalleryCallback(this, 1));
    }

    /**
     * Counts slots whose image URL is non-empty, e.g. three slots with two cropped images give 2.
     * A null URL would throw here, so an unfilled slot holds an empty string, not null.
     */
    public final int countSelected() {
        int selected = 0;
        for (Object obj : this.ratioMap.entrySet()) {
            if (!((RatioModel) ((Map.Entry) obj).getValue()).getImageUrl().isEmpty()) {
                selected++;
            }
        }
        return selected;
    }

    /**
     * Target number of images, read from the _number_images extra; it is used only as the
     * counter's denominator.
     */
    public int imageCount;

    public final void updateCounter() {
        // Renders e.g. 2/5 for two filled slots out of five; it needs binding, so it works only
        // after onCreate has set it.
        binding.countText.setText(countSelected() + "/" + imageCount);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful crop results are handled; other request codes and cancelled crops are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop's output URI comes from the UCrop extra; if that extra is missing, getPath
            // is called on null and throws.
            File destinationFile = new File(((Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
            // the cropped image goes into the first slot without an image
            int index = 0;
            // If no slot is empty, the loop ends without a match and index stays 0, so slot 0's
            // image is replaced. Example: with slots 0 and 1 filled and slot 2 empty, index
            // becomes 2.
            for (Object obj : this.ratioMap.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                if (((RatioModel) entry.getValue()).getImageUrl().isEmpty()) {
                    index = (Integer) entry.getKey();
                    break;
                }
            }
            RatioModel model = (RatioModel) this.ratioMap.get(index);
            model.setImageUrl(destinationFile.getAbsolutePath());
            // Putting an existing key back keeps its place in the LinkedHashMap, so slot order
            // does not change.
            this.ratioMap.put(index, model);
            MultiTypeAdapter multiTypeAdapter = this.multiAdapter;
            // The adapter gets the same map and is redrawn in full, then the counter is refreshed.
            multiTypeAdapter.items = this.ratioMap;
            multiTypeAdapter.notifyDataSetChanged();
            updateCounter();
        }
    }

    @Override
    public final void onBackPressed() {
        // In album view, back restores the title, the album adapter and a vertical layout instead
        // of closing the screen.
        if (this.inAlbumView) {
            this.inAlbumView = false;
            this.binding.titleText.setText(getResources().getString(R.string.select_photos));
            this.binding.recyclerView.setAdapter(adapter);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up one at a time; missingId holds the id being checked, so the
        // exception below names the first absent view.
        View root = getLayoutInflater().inflate(R.layout.activity_gallery, null, false);
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.album_recycler;
            RecyclerView albumList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.album_recycler);
            if (albumList != null) {
                missingId = R.id.picker_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.picker_title);
                if (titleText != null) {
                    missingId = R.id.back_button;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.back_button);
                    if (backButton != null) {
                        missingId = R.id.next_button;
                        LinearLayout doneButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.next_button);
                        if (doneButton != null) {
                            missingId = R.id.selected_layout;
                            // selected_layout must exist, but it is not kept in the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.selected_layout) != null) {
                                missingId = R.id.selected_recycler;
                                RecyclerView selectedList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.selected_recycler);
                                if (selectedList != null) {
                                    missingId = R.id.count_text;
                                    TextView counterText = (TextView) ViewBindings.findChildViewById(root, R.id.count_text);
                                    if (counterText != null) {
                                        LinearLayout rootLayout = (LinearLayout) root;
                                        binding = new ActivityPickImageSlideShowOrGalleryBinding(rootLayout, adContainer, albumList, titleText, backButton, doneButton, selectedList, counterText, 0);
                                        setContentView(rootLayout);
                                        // Both extras are required: a null extras bundle throws
                                        // here, and a missing slot list throws in the loop below.
                                        imageCount = getIntent().getExtras().getInt("_number_images");
                                        selectedRatios = (ArrayList) getIntent().getExtras().get("_select_image_ratio");
                                        // The banner is added only when createBanner returns one.
                                        AdView banner = AppPreferences.createBanner(this);
                                        if (banner != null) {
                                            binding.adContainer.addView(banner);
                                        }
                                        // Slot keys follow list order, so the first RatioModel
                                        // becomes slot 0.
                                        for (int i = 0; i < selectedRatios.size(); i++) {
                                            RatioModel ratioModel = (RatioModel) selectedRatios.get(i);
                                            ratioMap.put(i, ratioModel);
                                        }
                                        binding.backButton.setOnClickListener(new GalleryClickListener(this, 0));
                                        binding.nextButton.setOnClickListener(new GalleryClickListener(this, 1));
                                        // From API 33, only READ_MEDIA_IMAGES is requested, and
                                        // images load at once if it is already granted. Older
                                        // versions request read and write external storage through
                                        // PermissionRequest, with a GalleryCallback in mode 0.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (MediaPermissions.checkGalleryImages(this) != PackageManager.PERMISSION_GRANTED) {
                                                permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                                            } else {
                                                loadGalleryImages();
                                            }
                                        } else {
                                            new PermissionRequest(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new GalleryCallback(this, 0));
                                        }
                                        // Uses only binding and ratioMap, so it can run before
                                        // multiAdapter is created.
                                        updateCounter();
                                        // The slot adapter shares ratioMap itself, and slot events
                                        // go to a GalleryCallback in mode 2.
                                        multiAdapter = new MultiTypeAdapter(2, this, ratioMap, new GalleryCallback(this, 2));
                                        binding.selectedRecyclerView.setAdapter(multiAdapter);
                                        binding.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                        AppUtils.createDirectory(new File(getExternalCacheDir(), "VidBeatCropImages"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Reads every external image path, newest first by date taken, and builds one GalleryImage per
     * album name. Each row scans galleryImages linearly for its album, so cost grows with rows
     * times albums. Example: a(Camera), b(Screenshots), c(Camera) give Camera [a, c] and
     * Screenshots [b]; the all-images album [a, b, c] is then put in front.
     */
    public final void loadGalleryImages() {
        boolean albumFound;
        int count = 0;
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "datetaken"}, null, null, "datetaken DESC");
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
        // group the image paths by album
        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(dataColumn);
            int i = 0;
            albumFound = false;
            int position = 0;
            while (true) {
                if (i < galleryImages.size()) {
                    try {
                        // Objects.equals lets a null album name match another null one; if the
                        // comparison throws, the exception is printed and the scan moves to the
                        // next album.
                        if (Objects.equals(((GalleryImage) galleryImages.get(i)).getAlbumName(), cursor.getString(bucketColumn))) {
                            position = i;
                            albumFound = true;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (albumFound) {
                // The album's list is copied, extended and set back, not changed in place.
                ArrayList paths = new ArrayList(((GalleryImage) galleryImages.get(position)).getImageArrayList());
                paths.add(imagePath);
                ((GalleryImage) galleryImages.get(position)).setImageArrayList(paths);
            } else {
                ArrayList paths = new ArrayList();
                paths.add(imagePath);
                GalleryImage image = new GalleryImage();
                image.setAlbumName(cursor.getString(bucketColumn));
                image.setImageArrayList(paths);
                galleryImages.add(image);
            }
        }
        cursor.close();

        // an extra album with every image comes first
        String recentAlbum = getResources().getString(R.string.recent_album);
        ArrayList recentPaths = new ArrayList();
        // A second query over the same table collects every path, in the same date order, for the
        // all-images album.
        Cursor recentCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "datetaken"}, null, null, "datetaken DESC");
        int recentDataColumn = recentCursor.getColumnIndexOrThrow("_data");
        while (recentCursor.moveToNext()) {
            recentPaths.add(recentCursor.getString(recentDataColumn));
        }
        recentCursor.close();
        // count is 0, so this album goes in front of the grouped ones.
        galleryImages.add(count, new GalleryImage(recentAlbum, recentPaths));
        // Clicks in the album list go to a GalleryCallback in mode 3.
        adapter = new GalleryAdapter(galleryImages, new GalleryCallback(this, 3), 0);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }
}
