package com.brinolia.animated.story.maker.storymaker.videostorymaker;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the system's media provider ("media", MediaStore.Video) for the tests: a table
 * of video rows that the app queries and deletes by id, and the system's delete request, which
 * records the Uris it was asked about and answers with a PendingIntent (the confirmation the user
 * would see). A row is added as the media scanner would index a saved file.
 */
public final class MediaStoreHost extends ContentProvider {
    /** The Uris of the latest delete request. */
    public final List<Uri> deleteRequest = new ArrayList<>();
    private SQLiteDatabase db;

    public static MediaStoreHost install() {
        // Registered under MediaStore.AUTHORITY, so the app's "media" resolver calls reach this
        // provider.
        return Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // With a null path, the database lives only in memory and goes with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, duration INTEGER, mime_type TEXT, relative_path TEXT, date_added INTEGER)");
        return true;
    }

    /** A 64x64 MP4 of {@code seconds} made with ffmpeg at {@code file}, as an export leaves one. */
    public static File makeVideo(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        // lavfi draws a blue 64x64 source at 10 fps for the given seconds. -y overwrites an
        // existing file.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=blue:s=64x64:r=10:d=" + seconds, "-c:v", "mpeg4", "-pix_fmt", "yuv420p", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        String log = new String(ffmpeg.getInputStream().readAllBytes());
        // A non-zero exit, or no file left behind, throws with ffmpeg's output.
        if (ffmpeg.waitFor() != 0 || !file.isFile()) {
            throw new IllegalStateException("ffmpeg failed: " + log);
        }
        return file;
    }

    /** Indexes {@code file}, a video under the public Movies folder, and returns its row id. */
    public long index(File file, String relativePath, int durationMs) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        // Every ".mp4" in the name is removed to form the title.
        values.put("title", file.getName().replace(".mp4", ""));
        values.put("_size", file.length());
        values.put("duration", durationMs);
        values.put("mime_type", "video/mp4");
        values.put("relative_path", relativePath);
        // date_added is kept in seconds.
        values.put("date_added", System.currentTimeMillis() / 1000);
        return db.insert("video", null, values);
    }

    /** What the system does once the user confirms a delete request: the rows and files go. */
    public void confirmDeleteRequest() {
        // Only the Uris of the latest request are handled. Each file's path is read from its row
        // before the row is deleted.
        for (Uri uri : deleteRequest) {
            try (Cursor cursor = db.query("video", new String[] {"_data"}, "_id = ?",
                    new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
                while (cursor.moveToNext()) {
                    new File(cursor.getString(0)).delete();
                }
            }
            delete(uri, null, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For an item Uri, the caller's selection is replaced by the id from the last segment.
        if (isItem(uri)) {
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            return db.delete("video", "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
        }
        return db.delete("video", selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) {
            return null;
        }
        // Each request replaces the Uris of the one before.
        deleteRequest.clear();
        // The extras must hold clip data. Null extras or a missing clip throw here.
        ClipData uris = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA, ClipData.class);
        for (int i = 0; i < uris.getItemCount(); i++) {
            deleteRequest.add(uris.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        // A Uri is an item when its last segment is all digits, as in .../video/media/42.
        return last != null && last.matches("\\d+");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The Uri's id is not applied. Only the selection picks the rows.
        return db.update("video", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri is reported as video/mp4.
        return "video/mp4";
    }
}
