/*
 * Sends several callback interfaces back to one CreationActivity. Permission results and activity
 * results both reload the media list when they report a grant. A confirm dialog's continue asks
 * the host to check permissions, and a delete request removes one Video. On Android R and later,
 * deletion goes to the system through a MediaStore delete request that the user confirms, started
 * for a result on the host. Below R, the file is deleted directly, its MediaStore row is found by
 * path and removed, and the list is reloaded at once.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.os.Build;
import android.provider.MediaStore;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.AppUtils;

public final class CreationListener implements androidx.activity.result.ActivityResultCallback, callbacks.CloseListener, dialogs.ConfirmListener, permissions.PermissionResultCallback {
    /**
     * The activity that every callback acts on; it is set once in the constructor and never
     * replaced.
     */
    public final CreationActivity host;

    public CreationListener(final CreationActivity host) {
        this.host = host;
    }

    @Override
    public final void onPermissionResult(final boolean granted) {
        CreationActivity host = this.host;
        // A denied permission leaves the current list as it is; nothing is reloaded or shown.
        if (granted) {
            host.loadMedia();
        }
    }

    @Override
    public final void onDelete(final Object item) {
        final CreationActivity host = this.host;
        final Video video = (Video)item;
        // On R and later the app does not delete the file itself; the system shows a confirmation
        // and performs the delete.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> list = new ArrayList<Uri>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Builds the content URI for this one video from its MediaStore id on the primary
                // external volume. For example, id 42 gives that volume's video URI with /42
                // appended.
                list.add(ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external_primary"), video.videoId));
                final int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    PendingIntent intent = null;
                    if (sdkInt >= Build.VERSION_CODES.R) {
                        final ContentResolver contentResolver = host.getContentResolver();
                        intent = MediaStore.createDeleteRequest(contentResolver, list);
                    }
                    try {
                        // Starts the system confirmation under request code 454. This path returns
                        // without calling loadMedia, unlike the branch below R.
                        host.startIntentSenderForResult(intent.getIntentSender(), 454, (Intent)null, 0, 0, 0);
                        return;
                    }
                    catch (IntentSender.SendIntentException e) {
                        // A failed send is only printed; the video stays and the list is not
                        // reloaded.
                        System.out.println(e.getLocalizedMessage());
                        return;
                    }
                }
            }
        }
        else {
            // Below R the file is removed from disk first, and then its MediaStore entry is looked
            // up by the _data path column.
            final String[] selectionArgs = {null};
            final File file = new File(video.videoPath);
            final boolean deleted = file.delete();
            System.out.println(deleted);
            // The absolute path is both the query argument and the path passed to refreshMedia.
            selectionArgs[0] = file.getAbsolutePath();
            final ContentResolver resolver = host.getContentResolver();
            final Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data = ?", selectionArgs, (String)null);
            // When no row matches the path, only the file deletion happens, and the list is still
            // reloaded below.
            if (cursor.moveToFirst()) {
                resolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), (String)null, (String[])null);
                AppUtils.refreshMedia(host, selectionArgs[0], null);
            }
            cursor.close();
            // The reload runs whether or not a row was found, so the list reflects the file's
            // removal from disk.
            host.loadMedia();
        }
    }

    @Override
    public final void onContinue() {
        this.host.checkPermissions();
    }

    @Override
    public final void onActivityResult(final Object result) {
        // The result is taken as a Boolean grant flag: true reloads media, and false leaves the
        // list alone.
        final Boolean granted = (Boolean)result;
        CreationActivity host = this.host;
        if (granted) {
            host.loadMedia();
        }
    }
}
