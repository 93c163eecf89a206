/*
 * Previews a template before it is used. onCreate binds the views, reads the TemplateModel from
 * the intent and, unless an interstitial is shown first, calls loadTemplateDetails. That method
 * fills the like and view counts, starts a background detail task, wires the three buttons and
 * reports a view to the API. checkAndPlay chooses between cached files and the download dialog,
 * and prepareMedia loads the template's audio into mediaPlayer before starting a background task
 * on the template folder. onPause rewinds the player and animation, and onBackPressed releases the
 * player and recycles the bitmaps held in assetMap.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.ActivityPreviewBinding;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.material.card.MaterialCardView;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import network.ApiClient;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import app.dialogs.VideoExportDialog;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import app.tasks.TaskRunnable;
import app.media.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreviewActivity extends AppCompatActivity {

    /**
     * Insertion-ordered map whose values are AssetModel objects; onBackPressed recycles their
     * bitmaps.
     */
    public final LinkedHashMap assetMap = new LinkedHashMap<>();
    public final HashMap variableMap = new HashMap<>();
    public final ActivityResultLauncher<Intent> editorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PreviewCallbacks(this));
    public ActivityPreviewBinding binding;
    public TemplateModel template;
    /**
     * Null until prepareMedia creates it, and set back to null after release in onBackPressed;
     * onPause checks for null.
     */
    public MediaPlayer mediaPlayer;
    public String previewJson;

    // Uses the cached template files when present, otherwise shows the download dialog.
    public static void checkAndPlay(PreviewActivity activity) {
        File resourceDir = new File(activity.getExternalCacheDir(), "Resource");
        File renderDir = new File(activity.getExternalCacheDir(), "Render");
        // Cached files are expected at Render/<template title> under the external cache directory.
        File templateDir = new File(renderDir, activity.template.getTitle());
        if (templateDir.exists()) {
            File[] files = templateDir.listFiles();
            // An empty directory counts as not cached and falls through to the zip check.
            if (files != null && files.length > 0) {
                activity.prepareMedia(templateDir);
                return;
            }
        }
        // A downloaded Resource/<title>.zip also leads to prepareMedia, with the same Render
        // folder path.
        if (new File(resourceDir, activity.template.getTitle() + ".zip").exists()) {
            activity.prepareMedia(templateDir);
        } else {
            VideoExportDialog dialog = new VideoExportDialog(activity);
            dialog.template = activity.template;
            // Without either cached form, the dialog receives the template and a PreviewCallbacks
            // instance as its exporter.
            dialog.exporter = new PreviewCallbacks(activity);
            dialog.show();
        }
    }

    /**
     * Reads the whole file with line breaks dropped; for example, a file with lines "{" and "}"
     * returns "{}". IOException from opening or reading propagates, and the reader is closed
     * either way.
     */
    public static String readFile(String path) throws IOException {
        StringBuilder contentBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line);
            }
        }
        return contentBuilder.toString();
    }

    @Override
    public final void onBackPressed() {
        if (mediaPlayer != null) {
            // Released before the activity finishes; setting the field to null keeps later onPause
            // calls from touching a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        ((LottieAnimationView) binding.animationView).clearAnimation();

        Iterator it = assetMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            AssetModel assetModel = (AssetModel) pair.getValue();
            // Each bitmap recycle is guarded separately, so one failure does not stop the rest.
            try {
                if (assetModel.getBitmap() != null) {
                    assetModel.getBitmap().recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // These calls only ask the runtime to finalise and collect; they do not guarantee that
            // memory is reclaimed.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // Each required child is looked up in turn; the first missing id is reported.
        int missingId = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
        if (animationView != null) {
            missingId = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (backButton != null) {
                missingId = R.id.action_container;
                LinearLayout downloadButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_container);
                if (downloadButton != null) {
                    missingId = R.id.next_button;
                    MaterialCardView useButton = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.next_button);
                    if (useButton != null) {
                        missingId = R.id.like_count;
                        TextView likesText = (TextView) ViewBindings.findChildViewById(view, R.id.like_count);
                        if (likesText != null) {
                            missingId = R.id.preview_image;
                            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_image);
                            if (previewImage != null) {
                                missingId = R.id.shimmer_view;
                                ShimmerFrameLayout loadingShimmer =
                                        (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view);
                                if (loadingShimmer != null) {
                                    missingId = R.id.view_count;
                                    TextView viewsText = (TextView) ViewBindings.findChildViewById(view, R.id.view_count);
                                    if (viewsText != null) {
                                        binding = new ActivityPreviewBinding((RelativeLayout) view, animationView, backButton,
                                                downloadButton, useButton, likesText, previewImage, loadingShimmer,
                                                viewsText);
                                        // The extra must deserialize to a TemplateModel; an absent
                                        // extra leaves template null.
                                        template = (TemplateModel) getIntent().getSerializableExtra("_template_object");
                                        // Read once and reused below, so exactly one of the
                                        // interstitial callback and the direct loadTemplateDetails
                                        // call continues the setup.
                                        boolean showAdFirst = AppPreferences.interstitialReady();
                                        if (showAdFirst) {
                                            AppPreferences.showInterstitialThen(this, new PreviewCallbacks(this));
                                        }
                                        setContentView((RelativeLayout) binding.rootView);
                                        ((ShimmerFrameLayout) binding.shimmerView).startShimmer();
                                        if (!showAdFirst) {
                                            loadTemplateDetails();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing and rewinding to zero, together with resetting the animation progress, leaves
        // audio and animation both at the start.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.seekTo(0);
        }
        ((LottieAnimationView) binding.animationView).pauseAnimation();
        ((LottieAnimationView) binding.animationView).setProgress(0.0f);
    }

    /**
     * Looks inside <folder>/<title>. The last .mp3 or .aac file in listing order becomes the audio
     * source. Since listFiles gives no order guarantee, the choice is arbitrary when several audio
     * files exist.
     */
    public final void prepareMedia(File templateFile) {
        File file = new File(templateFile.getAbsolutePath(), template.getTitle());
        // The player is created even when no audio is found, and it stays without a data source in
        // that case.
        mediaPlayer = AppUtils.createMediaPlayer(this);
        try {
            String audioPath = "";
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File entry : files) {
                        if (entry.getName().endsWith(".mp3")) {
                            audioPath = entry.getAbsolutePath();
                        }
                        if (entry.getName().endsWith(".aac")) {
                            audioPath = entry.getAbsolutePath();
                        }
                    }
                }
            }
            // With no audio file, the data source and prepare steps are skipped. Any failure while
            // setting up is printed, and the background task still runs.
            if (!audioPath.isEmpty()) {
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Mode 10 hands the folder and a main-looper handler to TaskRunnable so it can post
        // results to the UI thread.
        executor.execute(new TaskRunnable(this, file, handler, 10));
        executor.shutdown();
    }

    /**
     * Shows the formatted counts, starts the detail task and wires the buttons; the back, action
     * and next views receive their listeners only in this method.
     */
    public final void loadTemplateDetails() {
        String likes = AppUtils.formatCount(template.getLikes());
        String views = AppUtils.formatCount(template.getViews());
        ((TextView) binding.likeCount).setText(likes);
        ((TextView) binding.viewCount).setText(views);
        TemplateModel model = template;
        PreviewCallbacks completion = new PreviewCallbacks(this);
        ExecutorService detailsExecutor = Executors.newSingleThreadExecutor();
        // Mode 9 runs with the template and a PreviewCallbacks completion on a fresh single-thread
        // executor, which is shut down once the task ends.
        detailsExecutor.execute(new TaskRunnable(this, model, completion, 9));
        detailsExecutor.shutdown();
        ((ImageView) binding.backButton).setOnClickListener(new PreviewClickListener(this, 0));
        ((LinearLayout) binding.actionContainer).setOnClickListener(new PreviewClickListener(this, 1));
        ((MaterialCardView) binding.nextButton).setOnClickListener(new PreviewClickListener(this, 2));
        HashMap<String, String> map = new HashMap<>();
        map.put("templateID", String.valueOf(template.getId()));
        // The template id is sent as a string in a one-entry map, and the asynchronous response
        // goes to ApiResponseCallback mode 3.
        ApiClient.getInstance(this).service.countTemplateView(map).enqueue(new ApiResponseCallback(this, 3));
    }
}
