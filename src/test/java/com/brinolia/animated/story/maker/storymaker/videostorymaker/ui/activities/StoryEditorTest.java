package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.SlideshowMedia;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.ChoiceDialog;
import app.dialogs.NoticeDialog;
import app.dialogs.SaveVideoDialog;
import contentserver.ContentServer;

/**
 * The story editor on the stand-in server's template archive (one image slot image_0, 160x160, on
 * a 180x320 story of 2 s with a tone). Each test takes its own catalog template: the Room database
 * stays open across the tests of one run. Robolectric's legacy graphics, as the other tests of the
 * run (the Secrets stand-in's native library can be loaded in one sandbox only): images decode and
 * encode for real, but what a canvas draws is not painted, so the story's frames come out black.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryEditorTest {
    /**
     * The pause state is checked through the resource the icon was created from.
     */
    private static final int PLAY_ICON = com.brinolia.animated.story.maker.storymaker.videostorymaker.R.drawable.ic_play;
    /**
     * The colour of the template's own picture, which the slot strip shows before any replacement.
     */
    private static final int AMBER = 0xffffc107;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // With the choreographer paused, frames advance only when the test drives them, which
        // keeps Lottie's progress repeatable.
        ShadowChoreographer.setPaused(true);
        SlideshowMedia.install();
        // Granted at app level, so the gallery reads MediaStore without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    @Test
    public void theEditorOpensFromThePreviewOnTheStoredFilesPlaysAndAnswersItsControls() throws Exception {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("_template_object", template(104))).setup().get();
        // The preview plays only once the template archive is downloaded and unpacked.
        TestHost.runFramesUntil(() -> preview.binding.animationView.isAnimating());
        ((View) preview.binding.nextButton).performClick();
        Intent use = shadowOf(preview).getNextStartedActivity();
        // Cleared here, so the check below sees only requests the editor makes.
        ContentServer.requests.clear();
        EditStoryActivity editor = Robolectric.buildActivity(EditStoryActivity.class, use).setup().get();
        TestHost.runFramesUntil(() -> editor.binding.lottieView.isAnimating());

        // The archive the preview unpacked is used as it is: nothing is downloaded again.
        assertTrue(ContentServer.requests.isEmpty());
        // 50 frames make a composition of 2000 ms, within 1 ms.
        assertEquals(2000f, editor.binding.lottieView.getComposition().getDuration(), 1f);
        assertTrue(editor.mediaPlayer.isPlaying());
        assertTrue(editor.binding.audioSwitch.isChecked());
        assertEquals(View.VISIBLE, editor.binding.controlsLayout.getVisibility());
        assertEquals(View.GONE, editor.binding.premiumBadge.getVisibility());
        // The strip shows the template's one image slot with the template's picture.
        RecyclerView strip = editor.binding.recyclerView;
        TestHost.playFrames(100);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(AMBER, slotPicture(strip).getPixel(80, 80));
        // Lottie ends the 50 frames a hundredth of a frame early: 1999 ms.
        assertEquals("00:01", editor.binding.totalTimeText.getText().toString());
        assertEquals("00:00", editor.binding.currentTimeText.getText().toString());
        // 60 % ± 6 of the bar is 1200 of the story's 2000 ms. The clock reads 00:01.
        TestHost.playFrames(1200);
        assertEquals("00:01", editor.binding.currentTimeText.getText().toString());
        assertEquals(60, editor.binding.progressBar.getProgressPercentage(), 6);

        // A tap on the story pauses the animation, the audio and the tick; the next resumes them.
        editor.binding.previewLayout.performClick();
        assertFalse(editor.binding.lottieView.isAnimating());
        assertFalse(editor.mediaPlayer.isPlaying());
        assertEquals(PLAY_ICON, shadowOf(editor.binding.playPauseIcon.getDrawable()).getCreatedFromResId());
        // Recorded while paused. 300 more frames must leave it within 0.01.
        double paused = editor.binding.progressBar.getProgressPercentage();
        TestHost.playFrames(300);
        assertEquals(paused, editor.binding.progressBar.getProgressPercentage(), 0.01);
        editor.binding.previewLayout.performClick();
        assertTrue(editor.binding.lottieView.isAnimating());
        assertTrue(editor.mediaPlayer.isPlaying());

        // The switch mutes the audio and turns it up again.
        editor.binding.audioSwitch.performClick();
        assertEquals(0f, shadowOf(editor.mediaPlayer).getLeftVolume(), 0f);
        editor.binding.audioSwitch.performClick();
        assertEquals(1f, shadowOf(editor.mediaPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void backAsksFirstWhenTheConfigSaysSoAndReturnsToThePreview() throws Exception {
        EditStoryActivity editor = openEditor(template(108));
        // Kept here because leaving releases the player and, as the second editor shows, clears
        // the field.
        MediaPlayer player = editor.mediaPlayer;
        // Set after the editor opened, so the setting is read when back is pressed.
        AppPreferences.putBoolean("back_ads_status", true);
        editor.binding.backButton.performClick();
        ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.binding.lottieView.isAnimating());
        // "Cancel" keeps the editor; "Leave" releases the player and returns RESULT_OK.
        dialog.findViewById(0x7f0a008e).performClick();
        assertFalse(editor.isFinishing());
        editor.binding.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(0x7f0a00e2).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // END is the state of Robolectric's player after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // Without the setting, back returns at once.
        AppPreferences.putBoolean("back_ads_status", false);
        // Template 108 is opened again. The other tests each take their own template because the
        // Room database stays open across the run.
        EditStoryActivity second = openEditor(template(108));
        second.binding.backButton.performClick();
        assertTrue(second.isFinishing());
        assertNull(second.mediaPlayer);
    }

    @Test
    public void aSlotReplacedInTheGalleryShowsTheCroppedPhotoInTheStory() throws Exception {
        // The red photo is 400x300 and not square, so the square crop comes out 300x300.
        // DATE_TAKEN makes it the older of the two.
        photo("Holiday", "red.png", Color.RED, 400, 300, 1000);
        photo("Camera", "green.png", Color.GREEN, 200, 200, 2000);
        EditStoryActivity editor = openEditor(template(107));
        TestHost.playFrames(100);

        // The slot opens the gallery with the number of slots and their sizes.
        RecyclerView strip = editor.binding.recyclerView;
        strip.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("_number_images", 0));
        RatioModel slot = (RatioModel) ((List<?>) pick.intent.getSerializableExtra("_select_image_ratio")).get(0);
        assertEquals("image_0 160x160", slot.getImageId() + " " + slot.getWidth() + "x" + slot.getHeight());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick.intent).setup().get();
        // Three rows: Recent and the two albums.
        TestHost.runFramesUntil(() -> gallery.binding.recyclerView.getChildCount() == 3);

        // Albums from MediaStore, "Recent" with every photo first; an album opens as a grid.
        assertEquals("Recent (2)", albumRow(gallery, 0));
        assertEquals("Holiday (1)", albumRow(gallery, 2));
        gallery.binding.recyclerView.getChildAt(2).performClick();
        TestHost.runFramesUntil(() -> gallery.binding.recyclerView.getChildCount() == 1);
        assertEquals("Holiday", gallery.binding.titleText.getText().toString());
        gallery.binding.recyclerView.getChildAt(0).performClick();

        // The crop screen cuts the photo to the slot's square and hands it back to the slot.
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop is done at its initial frame for the slot's 1:1 ratio.
        cropper.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals("1/1", gallery.binding.countText.getText().toString());
        // ratioMap is keyed by slot index. The only slot is 0.
        String cropped = ((RatioModel) gallery.ratioMap.get(0)).getImageUrl();
        assertTrue(cropped.contains("/VidBeatCropImages/"));
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // Reads only the size, without decoding pixels.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped, size);
        assertEquals("300x300", size.outWidth + "x" + size.outHeight);

        // Done returns the slots; the editor puts the photo into the story, its strip and its export.
        gallery.binding.nextButton.performClick();
        assertTrue(gallery.isFinishing());
        // Hands the gallery's result to the editor for the request it started, as the system
        // would.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // A wait dialog covers loading the photo into the slot.
        NoticeDialog wait = (NoticeDialog) ShadowDialog.getLatestDialog();
        TestHost.runFramesUntil(() -> !wait.isShowing());
        assertFalse(wait.isShowing());
        Bitmap replaced = editor.assets.get("image_0").getBitmap();
        // The 300x300 crop is scaled down to the slot's 160x160.
        assertEquals("160x160", replaced.getWidth() + "x" + replaced.getHeight());
        assertColour(Color.RED, replaced.getPixel(80, 80));
        // The strip updates later, so the test waits until it holds this very bitmap.
        TestHost.runFramesUntil(() -> slotPicture(strip) == replaced);
        assertColour(Color.RED, slotPicture(strip).getPixel(80, 80));
        // The story view and the export drawable share the composition whose slot now holds it.
        assertEquals(replaced, editor.binding.lottieView.getComposition().getImages().get("image_0").getBitmap());
        assertEquals(editor.binding.lottieView.getComposition(), editor.lottieDrawable.getComposition());
    }

    @Test
    public void doneIsRefusedWhileASlotIsEmpty() throws Exception {
        photo("Holiday", "red.png", Color.RED, 400, 300, 1000);
        // One 160x160 slot, the same size as image_0.
        ArrayList<RatioModel> slots = new ArrayList<>(List.of(new RatioModel("image_0", 160, 160)));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                        .putExtra("_number_images", 1).putExtra("_select_image_ratio", slots)).setup().get();
        TestHost.runFramesUntil(() -> gallery.binding.recyclerView.getChildCount() == 1);
        assertEquals("0/1", gallery.binding.countText.getText().toString());
        gallery.binding.nextButton.performClick();
        assertFalse(gallery.isFinishing());
        assertEquals("You have to choose at least 1 images.", ShadowToast.getTextOfLatestToast());

        // A photo put into the slot and taken out again leaves the slot empty: still refused.
        gallery.binding.recyclerView.getChildAt(0).performClick();
        TestHost.runFramesUntil(() -> gallery.binding.recyclerView.getChildCount() == 1);
        gallery.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.doneButton.performClick();
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals("1/1", gallery.binding.countText.getText().toString());
        TestHost.runFramesUntil(() -> gallery.binding.selectedRecyclerView.getChildCount() == 1);
        // The slot's remove mark (its second image).
        ((android.view.ViewGroup) gallery.binding.selectedRecyclerView.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("0/1", gallery.binding.countText.getText().toString());
        // Reset so the toast checked below comes from the second press.
        ShadowToast.reset();
        gallery.binding.nextButton.performClick();
        assertFalse(gallery.isFinishing());
        assertEquals("You have to choose at least 1 images.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWritesTheStoryToAnMp4InMoviesWithTheAudioOnlyWhenTheSwitchIsOn() throws Exception {
        // A template the editor has not seen: it downloads it as the preview does.
        EditStoryActivity editor = openEditor(template(106));
        // Template 106 was not opened before, so its archive is fetched from the server.
        assertTrue(ContentServer.requests.contains("GET /files/templates/story.zip {}"));

        File withAudio = export(editor);
        assertEquals(List.of("video", "audio"), streams(withAudio));
        // Videos are saved under Movies/BrinoLia, named after the title plus digits.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "BrinoLia"),
                withAudio.getParentFile());
        assertTrue(withAudio.getName().matches("Heartbeat_\\d+\\.mp4"));
        // ffprobe measures the duration, expected at 2.0 s ± 0.15 s.
        assertEquals(2.0, Double.parseDouble(probe(withAudio, "format=duration")), 0.15);
        // The user is not premium: the watermark sits in the bottom-right corner over the story.
        int[] corner = pixel(withAudio, 160, 300);
        int[] story = pixel(withAudio, 20, 300);
        assertTrue(java.util.Arrays.toString(corner) + java.util.Arrays.toString(story), corner[0] + corner[1] + corner[2] > story[0] + story[1] + story[2] + 150);
        // Export also sends a POST tagged with templateID=106.
        assertTrue(ContentServer.requests.stream().anyMatch(r -> r.endsWith("{templateID=106}") && r.startsWith("POST")));

        editor.binding.audioSwitch.performClick();
        // The same editor exports again with the audio switch off.
        File silent = export(editor);
        assertEquals(List.of("video"), streams(silent));
    }

    @Test
    public void aPremiumTemplateStaysLockedForAUserWhoIsNotPremium() throws Exception {
        // The config turns ads on: the code's premium gate is in force.
        AppPreferences.putBoolean("_ads_status", true);
        EditStoryActivity editor = openEditor(template(105));
        assertEquals(View.VISIBLE, editor.binding.premiumBadge.getVisibility());

        // For a locked template, export asks first instead of saving.
        editor.binding.exportButton.performClick();
        ChoiceDialog choice = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        // This option only closes the dialog.
        choice.findViewById(0x7f0a008d).performClick();
        assertFalse(choice.isShowing());

        // The rewarded ad does not fill: the wait closes and no export starts.
        editor.binding.exportButton.performClick();
        // This option asks for a rewarded ad.
        ShadowDialog.getLatestDialog().findViewById(0x7f0a02df).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof NoticeDialog);
        TestHost.runFramesUntil(() -> !wait.isShowing());
        assertFalse(wait.isShowing());
        // Lets pending work run, so a late export would show up in the checks below.
        TestHost.settle(editor);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SaveVideoDialog));
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Go Pro, from the dialog and from the crown.
        editor.binding.exportButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(0x7f0a0003).performClick();
        assertEquals(GoProActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.binding.goProButton.performClick();
        assertEquals(GoProActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Exports the story and returns the saved video the preview screen is opened on. */
    private static File export(EditStoryActivity editor) throws Exception {
        editor.binding.exportButton.performClick();
        SaveVideoDialog dialog = (SaveVideoDialog) ShadowDialog.getLatestDialog();
        Intent opened = null;
        // Export runs on real threads and posts to the main looper. The loop advances both clocks
        // for at most 1500 rounds of 20 ms each.
        for (int i = 0; i < 1500 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            opened = shadowOf(editor).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(opened);
        assertEquals(VideoPreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // Rendering fills 90 % of the bar; the ffmpeg step adds to it.
        assertTrue(dialog.progress == 90);
        assertTrue(((TextView) dialog.binding.progressText).getText().toString().startsWith("Saving...( "));
        File video = new File(opened.getStringExtra("_video_path"));
        assertTrue(video.length() > 0);
        return video;
    }

    /**
     * Returns once Lottie plays, which means the template has loaded.
     */
    private static EditStoryActivity openEditor(TemplateModel template) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStoryActivity.class).putExtra("_template_object", template);
        EditStoryActivity editor = Robolectric.buildActivity(EditStoryActivity.class, intent).setup().get();
        TestHost.runFramesUntil(() -> editor.binding.lottieView.isAnimating());
        assertTrue(editor.binding.lottieView.isAnimating());
        return editor;
    }

    /** The catalog's template; Robolectric's player is told the length of its tone (as in TemplatePreviewTest). */
    private static TemplateModel template(int id) throws Exception {
        for (JsonElement t : ContentServer.catalog().getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                // {base} in the catalog entry is replaced by the server address.
                TemplateModel template = new Gson().fromJson(t.toString().replace("{base}", System.getProperty("secrets.baseUrl")), TemplateModel.class);
                File audio = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(),
                        "Render/" + template.getTitle() + "/" + template.getTitle() + "/audio.mp3");
                // Without media info, Robolectric's player cannot prepare this file. The info
                // gives 2000 ms of length and 0 ms of preparation delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
                return template;
            }
        }
        // An id missing from the catalog fails the test at once.
        throw new IllegalArgumentException("no template " + id);
    }

    /** A photo of one colour in the album {@code album}, taken at {@code taken}, made through MediaStore as a camera app would. */
    private static Uri photo(String album, String name, int color, int width, int height, long taken) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // RELATIVE_PATH gives the album the gallery lists the photo under.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + album);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static String albumRow(GalleryActivity gallery, int position) {
        View row = gallery.binding.recyclerView.getChildAt(position);
        return ((TextView) row.findViewById(com.brinolia.animated.story.maker.storymaker.videostorymaker.R.id.item_gallery_album_name)).getText()
                + " " + ((TextView) row.findViewById(com.brinolia.animated.story.maker.storymaker.videostorymaker.R.id.item_galleyWise_total_tv)).getText();
    }

    private static Bitmap slotPicture(RecyclerView strip) {
        // Fails with a ClassCastException unless the first strip child's picture is a
        // BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) ((ImageView) strip.getChildAt(0).findViewById(0x7f0a0191)).getDrawable()).getBitmap();
    }

    /** Colours equal up to 3 in each channel (the crop is a JPEG, the story is drawn scaled). */
    private static void assertColour(int expected, int actual) {
        // Checks all four bytes, alpha included, at shifts 0, 8, 16 and 24. For example,
        // 0xffff0000 and 0xfffd0202 pass, since no channel differs by more than 2.
        for (int shift = 0; shift < 32; shift += 8) {
            int e = expected >> shift & 0xff;
            int a = actual >> shift & 0xff;
            assertTrue(Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual), Math.abs(e - a) <= 3);
        }
    }

    private static List<String> streams(File video) throws Exception {
        // One codec_type per line in file order, for example "video\naudio".
        return List.of(probe(video, "stream=codec_type").split("\n"));
    }

    private static String probe(File video, String entries) throws Exception {
        // csv=p=0 prints bare values without section names.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                video.getAbsolutePath()).start();
        // Output is read before waitFor, so a full pipe cannot block ffprobe. trim drops the final
        // newline.
        String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
        // A non-zero exit, such as an unreadable file, fails the test.
        assertEquals(0, ffprobe.waitFor());
        return out;
    }

    /** The RGB of one pixel of the video's first frame. */
    private static int[] pixel(File video, int x, int y) throws Exception {
        // crop=2:2:x:y keeps a 2x2 block at (x, y) of the first frame. rgb24 gives 3 bytes per
        // pixel, and the first 3 bytes are its top-left pixel.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-frames:v", "1",
                "-vf", "crop=2:2:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        // & 0xff turns Java's signed bytes into 0–255.
        return new int[] {rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }


}
