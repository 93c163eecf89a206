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
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the system's media provider ("media", MediaStore.Video and .Images) for the
 * tests: tables of video and image rows that the app queries and deletes by id, and the system's
 * delete request, which records the Uris it was asked about and answers with a PendingIntent (the
 * confirmation the user would see). A row is added as the media scanner would index a saved file,
 * or inserted as an app adds a new item: without a _data of its own, the item's file is placed
 * where MediaStore puts it, the public folder its relative_path names (its album is that folder),
 * and the app writes it through the item's Uri.
 */
public final class MediaStoreHost extends ContentProvider {
    /** The Uris of the latest delete request. */
    public final List<Uri> deleteRequest = new ArrayList<>();
    private SQLiteDatabase db;

    public static MediaStoreHost install() {
        return Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, duration INTEGER, mime_type TEXT, relative_path TEXT, date_added INTEGER)");
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, mime_type TEXT, relative_path TEXT, bucket_display_name TEXT,"
                + " datetaken INTEGER, date_added INTEGER)");
        return true;
    }

    /** A 64x64 MP4 of {@code seconds} made with ffmpeg at {@code file}, as an export leaves one. */
    public static File makeVideo(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=blue:s=64x64:r=10:d=" + seconds, "-c:v", "mpeg4", "-pix_fmt", "yuv420p", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        String log = new String(ffmpeg.getInputStream().readAllBytes());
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
        values.put("title", file.getName().replace(".mp4", ""));
        values.put("_size", file.length());
        values.put("duration", durationMs);
        values.put("mime_type", "video/mp4");
        values.put("relative_path", relativePath);
        values.put("date_added", System.currentTimeMillis() / 1000);
        return db.insert("video", null, values);
    }

    /** What the system does once the user confirms a delete request: the rows and files go. */
    public void confirmDeleteRequest() {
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
        if (isItem(uri)) {
            selection = "_id = " + ContentUris.parseId(uri);
            selectionArgs = null;
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isItem(uri)) {
            return db.delete(table(uri), "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) {
            return null;
        }
        deleteRequest.clear();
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
        return last != null && last.matches("\\d+");
    }

    /** The table of a MediaStore Uri: content://media/<volume>/images/... or .../video/... */
    private static String table(Uri uri) {
        return uri.getPathSegments().contains("images") ? "images" : "video";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey("_data") && values.containsKey("_display_name")) {
            String[] folders = values.getAsString("relative_path").split("/", 2);
            File folder = Environment.getExternalStoragePublicDirectory(folders[0]);
            File file = new File(folders.length > 1 ? new File(folder, folders[1]) : folder, values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            values.put("_data", file.getAbsolutePath());
            if (table(uri).equals("images") && !values.containsKey("bucket_display_name")) {
                values.put("bucket_display_name", file.getParentFile().getName());
            }
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    /** An item's file, as the app writes it through a file descriptor (ffmpeg-kit's SAF output). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!isItem(uri) || !cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }
}
