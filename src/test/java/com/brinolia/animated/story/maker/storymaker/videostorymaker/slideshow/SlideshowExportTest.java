/*
 * Runs the whole export under Robolectric. It sets a filter, a transition and a music track in the
 * editor, taps export, and polls the progress dialog until the preview activity is started. It
 * then inspects the written MP4 with the host's ffprobe and ffmpeg. The external storage root is
 * moved first so that the public Movies folder lies beneath it. The TestHost.MediaScanner shadow
 * is installed for the whole class.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.VideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.SlideshowDialog;

/** Export: the movie with its filter, transition and music rendered to an MP4 that opens in the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestHost.MediaScanner.class)
public class SlideshowExportTest {

    private static String run(String... command) throws Exception {
        // Merging stderr into stdout means the single stream read below receives all output. The
        // call waits for the process to end and returns that text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        process.waitFor();
        return out.toString();
    }

    @Test
    public void exportRendersTheMovieWithProgressAndOpensThePreview() throws Exception {
        // As on a device, the public Movies folder lies inside the external storage (the host keeps
        // them apart), where the FileProvider's external paths point.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("_selected_list", SlideshowEditorTest.photos());
        SlideShowActivity editor = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        SlideshowEditorTest.play(500);
        // Black and white, the slide to the left, and a 2 s tone.
        editor.viewBinding.filterList.scrollToPosition(20);
        SlideshowEditorTest.play(300);
        // Each click is followed by play, so the list's holders exist and the choice has taken
        // effect before the next step.
        editor.viewBinding.filterList.findViewHolderForAdapterPosition(20).itemView.performClick();
        editor.viewBinding.transitionTab.performClick();
        SlideshowEditorTest.play(300);
        editor.viewBinding.transitionList.findViewHolderForAdapterPosition(1).itemView.performClick();
        SlideshowEditorTest.play(300);
        String track = SlideshowMedia.writeTone("Birds", 2);
        // Robolectric's media player accepts the tone only once media info is registered for its
        // data source.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                RuntimeEnvironment.getApplication(), Uri.parse(track)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        editor.viewBinding.selectAudioButton.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio_model",
                (java.io.Serializable) new Song(1, 1, 1, "Birds", "Test", "Tests", 2000, 1, track)));
        SlideshowEditorTest.play(300);
        // Drops the recorded picker start, so the activity read inside the loop can only be the
        // one export starts.
        shadowOf(editor).clearNextStartedActivities();

        editor.viewBinding.exportButton.performClick();
        SlideshowDialog dialog = (SlideshowDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView progress = dialog.binding.progressText;
        List<String> shown = new ArrayList<>();
        Intent preview = null;
        // The loop runs at most 1200 rounds of 50 ms, about 60 s, and idles the main looper each
        // round so posted progress updates land. Only changes of the text are recorded.
        for (int i = 0; i < 1200 && preview == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String text = progress.getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text)) {
                shown.add(text);
            }
            preview = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(shown.toString(), preview);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // More than three distinct texts, one of them "100 %", show that progress moved through
        // several steps to the end.
        assertTrue(shown.size() > 3 && shown.contains("100 %"));
        String path = preview.getStringExtra("_video_path");
        assertTrue(path.endsWith(".mp4") && new File(path).length() > 0);

        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height,r_frame_rate",
                "-show_entries", "format=duration", "-of", "compact", path);
        // Expects 720x1280 video at 30 frames a second, the 720:1280 ratio the picker crops to,
        // plus an audio stream from the track.
        assertTrue(probe, probe.contains("codec_type=video|width=720|height=1280|r_frame_rate=30/1"));
        assertTrue(probe, probe.contains("codec_type=audio"));
        // The filter is in the frames: the middle of the first photo is grey.
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", "select=eq(n\\,10)",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // select=eq(n\,10) keeps frame 10, with the comma escaped for the filter syntax. The frame
        // is written to stdout as raw RGB, three bytes per pixel.
        byte[] rgb = frame.getInputStream().readAllBytes();
        frame.waitFor();
        // Centre of a 720x1280 frame: row 640, column 360, so the offset is (640 × 720 + 360) × 3
        // = 1,383,480.
        int center = (640 * 720 + 360) * 3;
        // & 0xff turns Java's signed bytes into values from 0 to 255.
        int r = rgb[center] & 0xff;
        int g = rgb[center + 1] & 0xff;
        int b = rgb[center + 2] & 0xff;
        // Grey within 8 per channel, and red above 40 so that a black frame does not pass.
        assertTrue(r + "," + g + "," + b, Math.abs(r - g) < 8 && Math.abs(r - b) < 8 && r > 40);
    }
}
