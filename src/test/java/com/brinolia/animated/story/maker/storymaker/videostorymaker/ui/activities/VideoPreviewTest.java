/*
 * Drives the video preview screen under Robolectric against a real MP4 written into the legacy
 * Movies folder, checking looping playback, tap-to-pause with its icon, audio-focus handling,
 * sharing through the FileProvider and release on back. Each test first calls open, which writes
 * the video, stores it in the video field and builds the resumed activity; later assertions
 * compare the player and the shared file against that field. play advances the main looper clock
 * in 100 ms steps until a condition holds, and iconRes reads which drawable resource an ImageView
 * was built from.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.MediaStoreHost;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.FileConstants;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    /**
     * Must equal the provider authority in the manifest: resolveContentProvider finds the provider
     * by it, and the shared Uri is expected to carry it.
     */
    private static final String AUTHORITY = "com.brinolia.animated.story.maker.storymaker.videostorymaker.provider";
    /**
     * Only set once open has run, so every test calls open before reading it.
     */
    private File video;

    /**
     * seconds is the clip length given to makeVideo: 1 s makes the clip end and loop quickly,
     * while 30 s keeps it playing through the toggle and focus checks.
     */
    private VideoPreviewActivity open(int seconds) throws Exception {
        // As on a device, the public Movies folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.legacyMoviesPath).getParentFile().getParentFile().toPath());
        video = MediaStoreHost.makeVideo(new File(FileConstants.legacyMoviesPath, "preview.mp4"), seconds);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("_video_path", video.getAbsolutePath());
        // setup() takes the activity through create, start and resume, so the player exists and
        // playback is requested before the test reads activity.player.
        return Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
    }

    /** Lets the clock run (the player's thread follows it) until {@code done} holds or ~6 s pass. */
    private static void play(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so one already true returns without moving
        // the clock; 60 steps of 100 ms cap the wait at about 6 s of looper time.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the player's own thread time to handle the messages the clock
            // step released.
            Thread.sleep(20);
        }
    }

    private static int iconRes(VideoPreviewActivity activity) {
        // Comparing the resource id the drawable was created from avoids comparing drawable
        // instances.
        return shadowOf(((ImageView) activity.findViewById(0x7f0a020d)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theVideoPlaysInThePlayerViewAndLoops() throws Exception {
        VideoPreviewActivity activity = open(1);
        SimpleExoPlayer player = activity.player;
        assertSame(player, ((StyledPlayerView) activity.findViewById(0x7f0a020e)).getPlayer());
        // The media item's Uri is the parsed absolute path, the same string passed in the
        // _video_path extra.
        assertEquals(Uri.parse(video.getAbsolutePath()), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());

        // The listener is added after setup, so it records only the state changes that come later.
        List<Integer> states = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        // The one-second video ends, starts again from the beginning and ends again.
        play(() -> states.stream().filter(s -> s == Player.STATE_ENDED).count() >= 2);
        // 1000 ms matches the one second given to open.
        assertEquals(1000, player.getDuration());
        int firstEnd = states.indexOf(Player.STATE_ENDED);
        // A READY after the first ENDED shows playback restarted; a sequence such as READY, ENDED,
        // BUFFERING, READY, ENDED passes, and on failure the message prints the recorded states.
        assertTrue(states.toString(), firstEnd >= 0 && states.subList(firstEnd, states.size()).contains(Player.STATE_READY));
        assertTrue(states.lastIndexOf(Player.STATE_ENDED) > firstEnd);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aTapTogglesPlayAndPauseWithTheIconAndLosingAudioFocusPauses() throws Exception {
        VideoPreviewActivity activity = open(30);
        SimpleExoPlayer player = activity.player;
        // Waiting until the player is actually playing makes the tap a pause of running playback.
        play(player::isPlaying);
        ImageView icon = activity.findViewById(0x7f0a020d);

        activity.findViewById(0x7f0a020b).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(0x7f0800f8, iconRes(activity));
        // After 50 ms the icon shown on pause is still fully opaque.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1f, icon.getAlpha(), 0f);

        // Playing again shows the pause icon, which fades in and then out of sight.
        activity.findViewById(0x7f0a020b).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(0x7f0800f5, iconRes(activity));
        // 2500 ms is long enough for the icon's fade in and fade out to finish, leaving alpha at
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0f, icon.getAlpha(), 0f);
        play(player::isPlaying);
        assertTrue(player.isPlaying());

        // A duck request leaves it playing; losing the focus pauses it.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The listener is taken from the focus request the activity made, so the test calls
        // exactly what the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        assertSame(activity.audioFocusListener, focus);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void shareOffersTheFileThroughTheProviderAndBackReleasesThePlayer() throws Exception {
        VideoPreviewActivity activity = open(1);
        SimpleExoPlayer player = activity.player;
        // The system creates the manifest's FileProvider.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(activity.getPackageManager().resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA));

        activity.findViewById(0x7f0a0251).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The read grant lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(AUTHORITY, stream.getAuthority());
        // With a null projection FileProvider returns the display name and size, which must match
        // the file written by open.
        try (Cursor shared = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(video.getName(), shared.getString(shared.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), shared.getLong(shared.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }

        activity.findViewById(0x7f0a0077).performClick();
        assertNull(activity.player);
        // Being back in STATE_IDLE shows the player was released.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(activity.isFinishing());
        // The audio focus the screen asked for goes back with the player.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Focus is abandoned with the same listener instance that requested it.
        assertSame(activity.audioFocusListener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }
}
