/*
 * Drives the audio picker and the slideshow editor under Robolectric, using WAV tones written by
 * SlideshowMedia. The first test installs SlideshowMedia as the media store. It grants the audio
 * permission, taps the first listed track, confirms in the preview dialog and reads back the Song
 * the picker returns. The second test skips the picker and hands the editor a Song directly, as if
 * the picker had returned it. It then checks that the track plays with the movie and that the
 * remove button drops it. Both tests advance the main looper through SlideshowEditorTest.play.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PickAudioActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music of the slideshow: the audio picker, and the picked track playing with the movie. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowAudioTest {

    @Test
    public void audioPickerListsTheMusicAndReturnsThePickedTrack() throws Exception {
        // install must run before addAudio, because addAudio inserts through the content resolver,
        // which only reaches this provider once it is registered for MediaStore's authority.
        SlideshowMedia.install();
        SlideshowMedia.addAudio("Waves", 3);
        // Birds is inserted second but sorts first by title, so it is the track at position 0. Its
        // path is kept to compare with the returned song's location.
        String chosen = SlideshowMedia.addAudio("Birds", 2);
        PickAudioActivity picker = Robolectric.buildActivity(PickAudioActivity.class).setup().get();
        // On this Android version the audio permission is asked; the list loads once granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, asked.requestedPermissions[0]);
        // Robolectric does not answer permission requests by itself. The grant is recorded on the
        // application and the result is then delivered to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = picker.binding.recyclerView;
        // waitFor blocks until the condition holds. The adapter only appears after the loading
        // that the granted permission started.
        TestHost.waitFor(() -> list.getAdapter() != null);
        TestHost.settle(picker);
        // Sorted by title.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is Birds under the title sort. Tapping it opens the preview dialog tagged
        // dialog_playback.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.settle(picker);
        DialogFragment preview = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("dialog_playback");
        ViewGroup content = (ViewGroup) preview.getView();
        // The confirming button is taken as the last child of the dialog's root view. A layout
        // that reorders those children would make this lookup pick another view.
        Button use = (Button) content.getChildAt(content.getChildCount() - 1);
        use.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Song song = (Song) shadowOf(picker).getResultIntent().getSerializableExtra("audio_model");
        assertEquals("Birds", song.title);
        assertEquals(chosen, song.location);
        // addAudio stored 2 seconds as 2 * 1000 = 2000 ms in DURATION, and the song carries that
        // value.
        assertEquals(2000, song.duration);
    }

    @Test
    public void pickedMusicPlaysWithTheMovieAndRemoveClearsIt() throws Exception {
        // The tone is written but not listed in the store. Robolectric's media player only accepts
        // data sources it has media info for, here 2000 ms with no extra delay.
        String track = SlideshowMedia.writeTone("Birds", 2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(track)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("_selected_list", SlideshowEditorTest.photos());
        SlideShowActivity editor = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        SlideshowEditorTest.play(500);
        editor.viewBinding.musicTab.performClick();
        editor.viewBinding.selectAudioButton.performClick();
        // Tapping select starts the picker for a result. The player then reports state 4, the same
        // state a pause tap gives in SlideshowEditorTest.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PickAudioActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(4, editor.player.playState);

        Song song = new Song(1, 1, 1, "Birds", "Test", "Tests", 2000, 1, track);
        // The picker is never run. Its result is delivered straight to the editor with a Song that
        // points at the tone file.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio_model", (java.io.Serializable) song));
        SlideshowEditorTest.play(500);
        assertEquals(3, editor.player.playState);
        assertTrue(editor.player.musicPlayer.hasMusic());
        assertEquals("Birds", editor.viewBinding.audioTitle.getText().toString());
        assertEquals(View.VISIBLE, editor.viewBinding.removeAudioButton.getVisibility());

        // Removing the music clears audioModel and hides the button, while the movie keeps the
        // same play state as before.
        editor.viewBinding.removeAudioButton.performClick();
        SlideshowEditorTest.play(500);
        assertFalse(editor.player.musicPlayer.hasMusic());
        assertEquals(null, editor.audioModel);
        assertEquals(View.GONE, editor.viewBinding.removeAudioButton.getVisibility());
        assertEquals(3, editor.player.playState);
    }
}
