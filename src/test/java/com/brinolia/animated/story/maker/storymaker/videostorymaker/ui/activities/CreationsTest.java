/*
 * Checks the screen that lists saved videos, using MediaStoreHost to index MP4 files into
 * MediaStore as the media scanner would. Each test saves zero or one video and either grants the
 * media permission up front or answers the screen's request for it. It then waits for the grid or
 * the empty view to appear before checking. The delete test follows the confirmation flow: a long
 * press files a delete request and an IntentSender request under code 454. Only the result sent
 * back to onActivityResult decides whether the screen reloads.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.MediaStoreHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import app.media.FileConstants;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private MediaStoreHost mediaStore;

    @Before
    public void setUp() {
        // Installed before each test so the screen's MediaStore queries and delete requests go
        // through this host.
        mediaStore = MediaStoreHost.install();
    }

    /** An MP4 where the exports save videos, indexed as the media scanner indexes it. */
    private long saveVideo(File file) throws Exception {
        MediaStoreHost.makeVideo(file, 1);
        // Returns the new row's MediaStore id, which the delete test expects at the end of the
        // content URI.
        return mediaStore.index(file, Environment.DIRECTORY_MOVIES + "/BrinoLia/", 1000);
    }

    private static CreationActivity openWithPermission() {
        // Granting on the application before the activity is built lets the screen load at once
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        return Robolectric.buildActivity(CreationActivity.class).setup().get();
    }

    private static RecyclerView loadedGrid(CreationActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(0x7f0a00c2);
        // The adapter is set and cells are laid out only once the query's result is shown, so the
        // helper waits for both.
        TestHost.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void savedVideosLoadIntoTheGridAndATapOpensThePreview() throws Exception {
        File video = new File(FileConstants.legacyMoviesPath, "story_1.mp4");
        saveVideo(video);
        CreationActivity activity = openWithPermission();

        RecyclerView grid = loadedGrid(activity);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The grid shows three videos per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(0x7f0a021c).getVisibility());
        assertEquals(View.GONE, activity.findViewById(0x7f0a01e7).getVisibility());

        // The click goes to a view inside the cell, and the preview must receive the file's
        // absolute path.
        grid.getChildAt(0).findViewById(0x7f0a0191).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("_video_path"));
    }

    @Test
    public void theMediaPermissionIsAskedFirstAndWithoutVideosTheEmptyViewShows() throws Exception {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // Built without the permission, the screen must ask for it before showing anything, and
        // the empty view is still hidden.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        assertEquals(View.GONE, activity.findViewById(0x7f0a01e7).getVisibility());

        shadowOf(activity).grantPermissions(request.requestedPermissions);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The test calls the callback
        // itself because Robolectric does not deliver the answer to a permission request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        View empty = activity.findViewById(0x7f0a01e7);
        TestHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(0x7f0a00c2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(0x7f0a021c).getVisibility());
        // With no videos no adapter is created, so the grid stays hidden instead of showing an
        // empty list.
        assertNull(activity.adapter);
    }

    @Test
    public void deleteAsksTheSystemAndReloadsWithoutTheFileOnceConfirmed() throws Exception {
        File video = new File(FileConstants.legacyMoviesPath, "story_2.mp4");
        long id = saveVideo(video);
        CreationActivity activity = openWithPermission();
        RecyclerView grid = loadedGrid(activity);

        // The user declines the system's confirmation: the video stays and nothing reloads.
        grid.getChildAt(0).findViewById(0x7f0a0191).performLongClick();
        // The delete request holds exactly one URI: the video's row in the external_primary
        // volume, built from the id saveVideo returned.
        assertEquals(List.of(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), id)),
                mediaStore.deleteRequest);
        // 454 is the request code of the confirmation, and both results below are sent back under
        // it.
        assertEquals(454, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        shadowOf(activity).callOnActivityResult(454, Activity.RESULT_CANCELED, null);
        // The pause and the idle give any reload time to run, so the checks below show that a
        // cancel changes nothing.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(video.exists());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        // The user confirms: the system removes the file and its row, and the screen reloads.
        grid.getChildAt(0).findViewById(0x7f0a0191).performLongClick();
        // Removes the file and its row as the system would on approval. This happens before the OK
        // result tells the screen to reload.
        mediaStore.confirmDeleteRequest();
        shadowOf(activity).callOnActivityResult(454, Activity.RESULT_OK, null);
        View empty = activity.findViewById(0x7f0a01e7);
        // The reload finds no videos, so the empty view replaces the grid.
        TestHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(video.exists());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
