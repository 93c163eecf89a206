package slideshow;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * The slideshow's soundtrack: one looping MediaPlayer that follows the movie (start, pause,
 * stop). A source that cannot be opened leaves the movie silent.
 */
public class MusicPlayer {
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    /** Plays {@code uri} from now on; an empty or unreadable uri removes the music. */
    public void setDataSource(Context context, Uri uri) {
        // The old player is released first, so an empty or failing source leaves no music.
        release();
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.setLooping(true);
            // MediaPlayer.prepare() is synchronous: the source is opened on the calling thread.
            player.prepare();
            mediaPlayer = player;
            prepared = true;
        } catch (Exception e) {
            Log.w("MusicPlayer", "Cannot play " + uri, e);
            // A failed player is never kept. prepared stays false, so start, pause and stop do
            // nothing.
            player.release();
        }
    }

    public boolean hasMusic() {
        return mediaPlayer != null;
    }

    public void start() {
        // Every call is guarded by prepared, so with no music these calls do nothing.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Stops and rewinds, ready to start from the beginning. */
    public void stop() {
        if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // This rewinds without playing, so start() plays from the beginning.
            mediaPlayer.seekTo(0);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        prepared = false;
    }
}
