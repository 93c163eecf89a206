package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialogs.VideoExportDialog;
import contentserver.ContentServer;
import storage.DatabaseHolder;

/**
 * The template preview on the stand-in server's template archive (data/files/templates/story.zip).
 * Each test takes its own template: the Room database stays open across the tests of one run.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewTest {
    private static final int PLAY_ICON = 0x7f0800f8;
    private static final int PAUSE_ICON = 0x7f0800f5;

    @Before
    public void setUp() throws Exception {
        // Started before every test. The server's request log is kept across tests, so each test
        // checks it with contains or clears it first.
        TestHost.startServer();
        // Frames come as the test moves the clock on, instead of all at once while the looper idles.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theFirstOpeningDownloadsUnpacksRecordsAndPlaysTheTemplateInALoop() throws Exception {
        PreviewActivity preview = open(template(101, "story.zip"));
        assertEquals("421", ((TextView) preview.binding.likeCount).getText().toString());
        assertEquals("1.1k", ((TextView) preview.binding.viewCount).getText().toString());
        // The lookup finds no record: the download dialog opens.
        TestHost.runFramesUntil(() -> ShadowDialog.getLatestDialog() != null);
        VideoExportDialog dialog = (VideoExportDialog) ShadowDialog.getLatestDialog();

        LottieAnimationView animation = preview.binding.animationView;
        // Waiting for the row and then for the animation lets the dialog reach its final state
        // before its text and visibility are read.
        TestHost.runFramesUntil(() -> record(101) != null);
        TestHost.runFramesUntil(animation::isAnimating);
        assertEquals("100 %", ((TextView) dialog.binding.progressText).getText().toString());
        assertFalse(dialog.isShowing());
        assertTrue(ContentServer.requests.containsAll(List.of("POST /template/view {templateID=101}",
                "GET /files/templates/story.zip {}")));
        TemplateDatabaseModel row = record(101);
        assertEquals("Happy Birthday", row.getTitle());
        assertTrue(row.getDownloadPreview() && row.getDownloadResource());
        File cache = preview.getExternalCacheDir();
        // The archive is gone once unpacked. Only its contents under Render/ remain.
        assertFalse(new File(cache, "Resource/Happy Birthday.zip").exists());
        assertTrue(new File(cache, "Render/Happy Birthday/Happy Birthday/fonts/DejaVuSans.ttf").exists());

        // The composition of the unpacked JSON: 50 frames at 25 fps, its image slot filled from
        // images/, its text layer kept under its own text; it loops with the template's audio.
        LottieComposition composition = animation.getComposition();
        // 50 frames at 25 fps give 2 s, or 2000 ms. The 1 ms tolerance absorbs float rounding.
        assertEquals(2000f, composition.getDuration(), 1f);
        // A decoded bitmap of this width shows the image slot was filled from the archive's
        // images/ and not left empty.
        assertEquals(160, ((AssetModel) preview.assetMap.get("image_0")).getBitmap().getWidth());
        // The text layer's key and value are the same text, so the preview keeps the template's
        // own wording.
        assertEquals("Happy Day", preview.variableMap.get("Happy Day"));
        assertEquals(View.VISIBLE, ((View) preview.binding.actionContainer).getVisibility());
        assertTrue(preview.mediaPlayer.isPlaying());
        TestHost.playFrames(1000);
        // 1000 ms of the 2000 ms animation puts its progress at 0.5. The tolerance allows for
        // frame steps.
        assertEquals(0.5f, animation.getProgress(), 0.05f);
        // Past the 2 s of the animation and its tone both play on: the animation repeats (a loop;
        // Robolectric repeats an endless animation once) and its repeat starts the audio again.
        TestHost.playFrames(1500);
        assertTrue(animation.isAnimating());
        // 2500 ms is one full 2000 ms pass plus 500 ms, so the progress is 0.25.
        assertEquals(0.25f, animation.getProgress(), 0.05f);
        assertTrue(preview.mediaPlayer.isPlaying());
        // The tone restarted with the repeat, so 500 ms have played since then.
        assertEquals(500, preview.mediaPlayer.getCurrentPosition(), 100);

        // A tap pauses the animation and the audio and shows the play icon; the next resumes.
        ((View) preview.binding.actionContainer).performClick();
        assertFalse(animation.isAnimating());
        assertFalse(preview.mediaPlayer.isPlaying());
        assertEquals(PLAY_ICON, icon(preview));
        ((View) preview.binding.actionContainer).performClick();
        assertTrue(animation.isAnimating());
        assertTrue(preview.mediaPlayer.isPlaying());
        assertEquals(PAUSE_ICON, icon(preview));
    }

    @Test
    public void theSecondOpeningFindsTheRecordAndPlaysWithoutDownloadingThenUseAndBack() throws Exception {
        TemplateModel template = template(102, "story.zip");
        PreviewActivity first = open(template);
        // Both must hold before the second opening, so that it finds the unpacked files and the
        // row.
        TestHost.runFramesUntil(() -> first.binding.animationView.isAnimating() && record(102) != null);
        // Cleared so the exact-list check below sees only the second opening's calls.
        ContentServer.requests.clear();
        // A file with no extension beside the template's font leaves the text layer its font.
        assertTrue(new File(first.getExternalCacheDir(), "Render/Party Time/Party Time/fonts/README").createNewFile());

        PreviewActivity second = open(template);
        TestHost.runFramesUntil(() -> second.binding.animationView.isAnimating());
        assertTrue(second.binding.animationView.isAnimating());
        assertNotNull(((LottieDrawable) second.binding.animationView.getDrawable()).getTypeface("DejaVuSans", "Book"));
        assertTrue(second.mediaPlayer.isPlaying());
        // Only the view is posted. No GET of the archive shows the stored record was used.
        assertEquals(List.of("POST /template/view {templateID=102}"), ContentServer.requests);

        // "Use" offline shows the message; online it opens the editor with the template.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored before the second tap.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((View) second.binding.nextButton).performClick();
        assertEquals("Please check your internet connection", TestHost.latestToastMessage());
        // While offline, no activity is started.
        assertNull(shadowOf(second).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((View) second.binding.nextButton).performClick();
        Intent editor = shadowOf(second).getNextStartedActivity();
        assertEquals(EditStoryActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the whole template under the same extra key the preview was opened with.
        assertEquals(102, ((TemplateModel) editor.getSerializableExtra("_template_object")).getId());

        // Back releases the player and closes the screen.
        MediaPlayer player = second.mediaPlayer;
        ((View) second.binding.backButton).performClick();
        // The screen drops its reference once the player is released.
        assertNull(second.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(second.isFinishing());
    }

    @Test
    public void aFailedDownloadClosesTheDialogWithTheMessageAndWritesNoRecord() throws Exception {
        // The server has no file by this name, so the download fails.
        PreviewActivity preview = open(template(103, "missing.zip"));
        TestHost.runFramesUntil(() -> ShadowDialog.getLatestDialog() != null);
        VideoExportDialog dialog = (VideoExportDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog closes by itself once the failure is handled.
        TestHost.runFramesUntil(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertTrue(ContentServer.requests.contains("GET /files/templates/missing.zip {}"));
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        // No row, no zip, no unpacked folder and no composition: nothing is left that would let a
        // later opening skip the download.
        assertNull(record(103));
        assertFalse(new File(preview.getExternalCacheDir(), "Resource/Cake Wishes.zip").exists());
        assertFalse(new File(preview.getExternalCacheDir(), "Render/Cake Wishes").exists());
        assertNull(preview.binding.animationView.getComposition());
    }

    /**
     * The catalog's template, its archive at files/templates/{@code archive}. Robolectric's player
     * decodes no audio: it is told the length of the archive's tone at the path the app plays it,
     * a little under the animation's 2 s, so the tone has ended when the animation repeats (the
     * host's player, sought to 0 and started while still playing, wrongly ends at the old end).
     */
    private static TemplateModel template(int id, String archive) throws Exception {
        for (JsonElement t : ContentServer.catalog().getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                // {base} in the catalog becomes the configured base URL. The archive name is
                // swapped so one catalog entry can point at another file.
                String json = t.toString().replace("{base}", System.getProperty("secrets.baseUrl"))
                        .replace("story.zip", archive);
                TemplateModel template = new Gson().fromJson(json, TemplateModel.class);
                // Render/<title>/<title>/audio.mp3, the path the app plays the tone from.
                File audio = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(),
                        "Render/" + template.getTitle() + "/" + template.getTitle() + "/audio.mp3");
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()),
                        new ShadowMediaPlayer.MediaInfo(1900, 0));
                return template;
            }
        }
        // An id missing from the catalog fails the test before any screen opens.
        throw new IllegalArgumentException("no template " + id);
    }

    private static PreviewActivity open(TemplateModel template) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("_template_object", template);
        // setup() takes the activity through create, start and resume, so its frames can run at
        // once.
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }



    /** The template's row, read off the main thread as Room requires. */
    private static TemplateDatabaseModel record(int id) {
        // A new executor on each call, shut down in finally so no thread outlives the read.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() ->
                    DatabaseHolder.get(RuntimeEnvironment.getApplication()).database.templateStore().getTemplateById(id)).get();
        } catch (Exception e) {
            // Any failure of the lookup fails the test.
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    private static int icon(PreviewActivity preview) {
        // Compares by the resource the drawable was loaded from, not by the drawable object.
        return shadowOf(((ImageView) preview.binding.previewImage).getDrawable()).getCreatedFromResId();
    }
}
