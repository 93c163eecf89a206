/*
 * Exercises SlideShowActivity's preview editor on three single-colour photos: looped playback,
 * pause on tap, filter and transition choices, reloading a photo after a failed decode, and the
 * back confirmation. Every test starts from setUp, which writes the photos, launches the editor
 * with their paths and lets 500 ms of movie time run. photos() and play() are also used by the
 * audio and export tests. centerPixel and near read the renderer's frame to tell which photo or
 * filter is on screen.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.OnDataLoadListener;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.SimplePhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.media.TransitionType;
import filters.LutMovieFilter;
import movie.SlideshowMovie;
import segments.ScaleTransitionSegment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowEditorTest {
    /**
     * Each channel differs by 160 between these colours. With near's tolerance of 12 per channel,
     * a pixel can match at most one of them.
     */
    static final int[] COLORS = {Color.rgb(200, 40, 40), Color.rgb(40, 200, 40), Color.rgb(40, 40, 200)};
    private SlideShowActivity editor;

    /** Three 9:16 photos of one colour each, as the picker's crops are. */
    static ArrayList<String> photos() throws Exception {
        // The files go to the external cache as crop0 to crop2.jpeg and are overwritten on each
        // call, so every caller gets the same three photos. 90x160 is 9:16.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "crop" + i + ".jpeg");
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Lets the movie's clock and the photo decoding run for {@code ms} of movie time. */
    static void play(long ms) throws InterruptedException {
        // Advances the main looper in 50 ms steps, sleeping 5 ms of real time between steps so
        // decoding work can finish and post back. play(500) takes 10 steps. A length that is not a
        // multiple of 50 rounds up, so play(120) runs 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("_selected_list", photos());
        editor = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        // Gives the first photos time to decode and playback time to start before any test reads
        // the frame.
        play(500);
    }

    private int centerPixel() {
        Bitmap frame = editor.renderer.getFrame();
        // The centre pixel is the one compared against COLORS to decide which photo is showing.
        return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
    }

    private static boolean near(int color, int expected) {
        // A tolerance below 12 per channel absorbs small JPEG encoding differences. For example,
        // (195, 45, 38) counts as near red (200, 40, 40).
        return Math.abs(Color.red(color) - Color.red(expected)) < 12
                && Math.abs(Color.green(color) - Color.green(expected)) < 12
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 12;
    }

    @Test
    public void playsTheMovieInALoopAndTapTogglesPause() throws Exception {
        SlideshowMovie movie = editor.mediaConfig;
        // Three photos of 1.5 s with two transitions of 0.8 s between them.
        assertEquals(6100, movie.duration);
        // 3 × 1500 + 2 × 800 = 6100 ms, which the total time text shows as 00:06.
        assertEquals("00:06", editor.viewBinding.totalTimeText.getText().toString());
        boolean[] seen = new boolean[COLORS.length];
        boolean wrapped = false;
        int last = editor.player.getPosition();
        // 80 steps of 100 ms make 8000 ms, more than the 6100 ms movie. The position must
        // therefore wrap at least once, and every photo passes the centre.
        for (int i = 0; i < 80; i++) {
            play(100);
            assertEquals(3, editor.player.playState);
            int position = editor.player.getPosition();
            // A position lower than the previous one marks the jump back to the start.
            wrapped |= position < last;
            last = position;
            for (int c = 0; c < COLORS.length; c++) {
                seen[c] |= near(centerPixel(), COLORS[c]);
            }
        }
        assertTrue(wrapped && seen[0] && seen[1] && seen[2]);
        int shown = editor.player.getPosition();
        assertEquals(app.media.AppUtils.formatTime(shown), editor.viewBinding.currentTimeText.getText().toString());
        // Progress is the position as an integer percentage of 6100 ms, with one point of slack.
        // At 3050 ms it would be 50.
        assertEquals(shown * 100 / 6100, editor.viewBinding.progressBar.getProgressPercentage(), 1);

        // A tap on the player container toggles pause. The position must then stay the same
        // through 1000 ms of looper time, and it must move again after a second tap.
        editor.viewBinding.playerContainer.performClick();
        assertEquals(4, editor.player.playState);
        int paused = editor.player.getPosition();
        play(1000);
        assertEquals(paused, editor.player.getPosition());
        editor.viewBinding.playerContainer.performClick();
        assertEquals(3, editor.player.playState);
        play(500);
        assertNotEquals(paused, editor.player.getPosition());
    }

    @Test
    public void filterChoiceReachesTheRendererAndMarksTheItem() throws Exception {
        RecyclerView filters = editor.viewBinding.filterList;
        assertEquals(22, filters.getAdapter().getItemCount());
        // The unfiltered frame is kept to show the photo was strongly coloured before the filter.
        int before = centerPixel();
        // "Neopan" (black and white), the 21st item.
        filters.scrollToPosition(20);
        play(300);
        // The holder for position 20 only exists after the scroll and a layout pass, which
        // play(300) provides.
        View item = filters.findViewHolderForAdapterPosition(20).itemView;
        item.performClick();
        play(300);
        LutMovieFilter filter = (LutMovieFilter) editor.renderer.movieFilter;
        assertEquals("lut/lut_neopan.png", filter.getAssetName());
        // The chosen item makes its marker view visible.
        assertEquals(View.VISIBLE, filters.findViewHolderForAdapterPosition(20).itemView
                .findViewById(0x7f0a02ba).getVisibility());
        int after = centerPixel();
        // The photos are of strong colours; black and white makes them grey.
        assertTrue(Math.abs(Color.red(before) - Color.blue(before)) + Math.abs(Color.green(before) - Color.blue(before)) > 100);
        // Grey here means red, green and blue within 2 of each other.
        assertEquals(Color.red(after), Color.green(after), 2);
        assertEquals(Color.red(after), Color.blue(after), 2);
    }

    @Test
    public void transitionChoiceRebuildsTheMovie() throws Exception {
        SlideshowMovie before = editor.mediaConfig;
        RecyclerView transitions = editor.viewBinding.transitionList;
        // Seven transitions are listed. Position 5 is the one that sets SCALE_IN.
        assertEquals(7, transitions.getAdapter().getItemCount());
        editor.viewBinding.transitionTab.performClick();
        transitions.scrollToPosition(5);
        play(300);
        transitions.findViewHolderForAdapterPosition(5).itemView.performClick();
        play(500);
        assertEquals(TransitionType.SCALE_IN, editor.transferType);
        // The choice builds a new SlideshowMovie instead of changing the old one, and the renderer
        // is given that same instance.
        assertNotSame(before, editor.mediaConfig);
        assertTrue(editor.mediaConfig.segments.get(1) instanceof ScaleTransitionSegment);
        assertNotNull(editor.renderer.movie);
        assertTrue(editor.renderer.movie == editor.mediaConfig);
        assertEquals(3, editor.player.playState);
    }

    @Test
    public void aPhotoThatFailedToDecodeTellsItsListenerWhenLoadedAgain() throws Exception {
        // late.jpeg does not exist yet, so the first load reports failure.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "late.jpeg");
        SimplePhotoData photo = new SimplePhotoData(editor, file.getAbsolutePath());
        ArrayList<String> calls = new ArrayList<>();
        OnDataLoadListener listener = new OnDataLoadListener() {
            @Override
            public void onDataReady(PhotoData data) {
            }

            @Override
            public void onBitmapLoaded(PhotoData data, Bitmap bitmap) {
                calls.add("loaded " + bitmap.getWidth());
            }

            @Override
            public void onLoadFailed(PhotoData data) {
                calls.add("failed");
            }
        };
        photo.load(PhotoData.STATE_BITMAP, listener);
        TestHost.waitFor(() -> calls.size() == 1);
        // Moving one of the written photos into place lets a second load of the same object
        // succeed. "loaded 90" is the 90-pixel width that photos() uses.
        assertTrue(new File(photos().get(0)).renameTo(file));
        photo.load(PhotoData.STATE_BITMAP, listener);
        TestHost.waitFor(() -> calls.size() == 2);
        assertEquals(java.util.List.of("failed", "loaded 90"), calls);
        assertEquals(PhotoData.STATE_BITMAP, photo.getState());
    }

    @Test
    public void backAsksFirstWhenTheConfigSaysSo() throws Exception {
        // The back_ads_status preference decides whether back asks for confirmation first.
        com.google.android.gms.internal.ads.AppPreferences.preferences().edit().putBoolean("back_ads_status", true).commit();
        editor.viewBinding.backButton.performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // While the dialog shows, the player is in state 4, as after a pause tap.
        assertEquals(4, editor.player.playState);
        // The first button closes the dialog and keeps the editor open. The button used after
        // onBackPressed finishes the editor with RESULT_OK.
        confirm.findViewById(0x7f0a008e).performClick();
        assertTrue(!confirm.isShowing() && !editor.isFinishing());

        editor.onBackPressed();
        confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(0x7f0a00e2).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Without the setting back leaves at once.
        com.google.android.gms.internal.ads.AppPreferences.preferences().edit().putBoolean("back_ads_status", false).commit();
        // A fresh editor is built from the same intent, since the first one is already finishing.
        SlideShowActivity other = Robolectric.buildActivity(SlideShowActivity.class, editor.getIntent()).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
