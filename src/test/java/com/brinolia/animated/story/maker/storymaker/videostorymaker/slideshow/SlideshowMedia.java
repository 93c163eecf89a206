/*
 * Keeps rows in memory, one list per Uri path, in insert order. An item Uri is that path plus the
 * row's 1-based number, which item() maps back to a row for query and openFile. Tests call install
 * first, then addImage or addAudio, which write real files and insert rows for them. Apps under
 * test reach the same rows through the content resolver. query ignores the selection, sorts by the
 * first word of the sort order, and fills a MatrixCursor in the projection's column order.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The test's media store: a small "media" provider that keeps the rows the test inserts (per
 * table) and answers queries with the asked columns in the asked order, plus the files it lists.
 * An item an app inserts without a file of its own (a saved video) gets one where MediaStore puts
 * it, in the public folder its relative_path names, and the app writes it through the item's Uri.
 */
public final class SlideshowMedia extends ContentProvider {
    /**
     * Keyed by Uri path, so images and audio sit in separate lists. A row's index plus one is the
     * number insert hands out.
     */
    private final java.util.Map<String, List<ContentValues>> tables = new java.util.HashMap<>();

    /** Registers the provider for MediaStore's authority. */
    public static void install() {
        Robolectric.setupContentProvider(SlideshowMedia.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG of one colour (with a white band, so crops show) and lists it in the store. */
    public static String addImage(String bucket, String name, int color, long taken) throws IOException {
        // The bucket name is used both as the folder under the files dir and as
        // BUCKET_DISPLAY_NAME.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        // taken is stored as DATE_TAKEN unchanged, so a descending sort on it puts the largest
        // value first.
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /** Writes a short WAV tone (ffmpeg reads it) and lists it in the store as music. */
    public static String addAudio(String title, int seconds) throws IOException {
        String path = writeTone(title, seconds);
        ContentValues values = new ContentValues();
        // The id is the title's hash, so two tracks with the same title share one _ID.
        values.put(MediaStore.Audio.Media._ID, (long) title.hashCode());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "Test");
        values.put(MediaStore.Audio.Media.ALBUM, "Tests");
        // seconds * 1000 gives milliseconds: 2 becomes 2000.
        values.put(MediaStore.Audio.Media.DURATION, seconds * 1000);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.DATA, path);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return path;
    }

    /** A 440 Hz WAV tone of {@code seconds}. */
    public static String writeTone(String title, int seconds) throws IOException {
        // A second tone with the same title overwrites the same file under Music.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music/" + title + ".wav");
        file.getParentFile().mkdirs();
        int rate = 8000;
        // Mono 16-bit at 8000 samples a second: 2 seconds give 16000 samples and 32000 data bytes.
        int samples = rate * seconds;
        // A 44-byte header plus two bytes per sample, little-endian as WAV requires.
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size, counting everything after its first 8 bytes. The
        // 16-byte fmt chunk gives PCM format 1, one channel, the rate, a byte rate of rate × 2,
        // block align 2 and 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 within the 16-bit range. Sample i is 8000 × sin(2π × 440 × i / 8000).
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
        // The values are copied, so later changes to the caller's ContentValues do not reach the
        // stored row.
        ContentValues row = new ContentValues(values);
        // Only a row with no DATA but with a RELATIVE_PATH gets a file. For example,
        // "Movies/Stories" with DISPLAY_NAME "a.mp4" maps to Stories/a.mp4 in the public Movies
        // folder, with bucket Stories.
        if (!row.containsKey(MediaStore.MediaColumns.DATA) && row.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
            String[] folders = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).split("/", 2);
            File folder = android.os.Environment.getExternalStoragePublicDirectory(folders[0]);
            File file = new File(folders.length > 1 ? new File(folder, folders[1]) : folder, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        }
        rows.add(row);
        // The returned Uri ends in the row's 1-based number, so the first row in a table gives
        // .../1.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    /** The row of an item Uri (the table's Uri and the row's number), or null. */
    private ContentValues item(Uri uri) {
        String last = uri.getLastPathSegment();
        // The table path is everything before the final slash. A table Uri ends in a non-numeric
        // segment, so it gives null here and query then lists the whole table.
        List<ContentValues> rows = tables.get(uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
        if (last == null || !last.matches("\\d+") || rows == null || Integer.parseInt(last) > rows.size()) {
            return null;
        }
        return rows.get(Integer.parseInt(last) - 1);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = item(uri);
        // A row without a DATA path cannot be opened and raises FileNotFoundException.
        if (row == null || row.getAsString(MediaStore.MediaColumns.DATA) == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // parseMode turns the mode string, such as "r" or "w", into the open flags.
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentValues item = item(uri);
        // An item Uri yields its one row. Any other Uri lists the table at that path, or nothing
        // if nothing was inserted there. The copy lets sorting leave the stored order alone.
        List<ContentValues> rows = item != null ? new ArrayList<>(List.of(item))
                : new ArrayList<>(tables.getOrDefault(uri.getPath(), new ArrayList<>()));
        if (sortOrder != null) {
            // Only the column word and an optional DESC are read: "date_taken DESC" sorts
            // descending, and "title" sorts ascending.
            String[] order = sortOrder.trim().split("\\s+");
            // The string order compares String.valueOf of each value, so a missing value sorts as
            // "null".
            Comparator<ContentValues> by = Comparator.comparing(v -> String.valueOf(v.get(order[0])));
            // The numeric order is chosen by looking at the first row's value only.
            if (v0IsNumber(rows, order[0])) {
                by = Comparator.comparing(v -> v.getAsLong(order[0]));
            }
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        if (projection == null) {
            // No projection: every column the rows have.
            java.util.Set<String> columns = new java.util.LinkedHashSet<>();
            rows.forEach(row -> columns.addAll(row.keySet()));
            projection = columns.toArray(new String[0]);
        }
        // Columns follow the projection's order, and a column a row lacks gets a null cell.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] cells = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                cells[i] = row.get(projection[i]);
            }
            cursor.addRow(cells);
        }
        return cursor;
    }

    private static boolean v0IsNumber(List<ContentValues> rows, String column) {
        return !rows.isEmpty() && rows.get(0).get(column) instanceof Number;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows are never removed or changed, and callers always see zero affected rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
