/*
 * Reads the device's music entries from the media store on the thread that calls run and builds
 * one Song per row. It then posts a step through the supplied Handler that stores the list on the
 * picker screen and runs a DispatchRunnable with code 19 on it. The query and the cursor reading
 * happen before that post. Only the posted step writes the activity's field.
 */
package workers;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PickAudioActivity;

import java.util.ArrayList;

import app.support.DispatchRunnable;

/**
 * Loads the device's music for the audio picker (kind 26): every audio file the media store marks
 * as music, sorted by title. The list is handed to the screen on the main thread, which then
 * shows it.
 */
public final class LoadSongsTask implements Runnable {
    /**
     * The order of these columns fixes the cursor indexes read in run: 0 is the id, 1 the album
     * id, 2 the artist id, 3 the title, and so on up to 8, the file path. Reordering this array
     * without changing the getters would put values into the wrong Song fields.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATA,
    };

    public final PickAudioActivity activity;
    public final int kind;
    public final Handler handler;

    public LoadSongsTask(PickAudioActivity activity, int kind, Handler handler) {
        this.activity = activity;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<Song> songs = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The query keeps only rows whose IS_MUSIC value is non-zero and sorts them by title,
        // ascending. Try-with-resources closes the cursor even when reading fails. A null cursor
        // is skipped by the loop test.
        try (Cursor cursor = activity.getContentResolver().query(uri, PROJECTION,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new Song(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5),
                        cursor.getInt(6), cursor.getInt(7), cursor.getString(8)));
            }
        } catch (RuntimeException e) {
            // A failing query or read is logged and swallowed. The screen still receives the rows
            // read before the failure, which may be an empty list.
            Log.e("BackgroundTask", "Cannot read the audio library", e);
        }
        // The list is assigned on the Handler's thread, and the dispatch runs right after it in
        // the same post, so it sees the new list.
        handler.post(() -> {
            activity.audioList = songs;
            new DispatchRunnable(19, activity).run();
        });
    }
}
