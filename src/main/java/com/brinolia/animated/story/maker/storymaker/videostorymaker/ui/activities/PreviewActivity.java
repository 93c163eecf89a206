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
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.hM;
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

/**
 * Shows a template's preview and counts, and prepares its audio and assets from the cached
 * template files.
 */
public class PreviewActivity extends AppCompatActivity {

    public static final int FLAG_NONE = 0;
    // Other names the decompiled preview classes read for FLAG_NONE (class-initialisation reads).
    public static final int NO_ACTION = FLAG_NONE;
    public static final int PREVIEW_VERSION = FLAG_NONE;
    public static final int defaultIndex = FLAG_NONE;
    /**
     * Insertion order is kept, so iteration follows the order assets were added.
     */
    public final LinkedHashMap assetMap = new LinkedHashMap<>();
    public final HashMap variableMap = new HashMap<>();
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PreviewCallbacks(this));
    public Yc binding;
    public TemplateModel template;
    public MediaPlayer mediaPlayer;
    public String title;

    // Uses the cached template files when present, otherwise shows the download dialog.
    public static void checkAndPlay(PreviewActivity activity) {
        File resourceDir = new File(activity.getExternalCacheDir(), "Resource");
        File renderDir = new File(activity.getExternalCacheDir(), "Render");
        File templateDir = new File(renderDir, activity.template.getTitle());
        if (templateDir.exists()) {
            File[] files = templateDir.listFiles();
            // An existing but empty folder falls through to the zip check.
            if (files != null && files.length > 0) {
                activity.prepareMedia(templateDir);
                return;
            }
        }
        if (new File(resourceDir, activity.template.getTitle() + ".zip").exists()) {
            activity.prepareMedia(templateDir);
        } else {
            VideoExportDialog dialog = new VideoExportDialog(activity);
            dialog.template = activity.template;
            dialog.exporter = new PreviewCallbacks(activity);
            dialog.show();
        }
    }

    /**
     * Lines are joined without separators, so a file holding "a" and "b" on two lines yields "ab".
     */
    public static String readFile(String path) throws IOException {
        StringBuilder contentBuilder = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null) {
                contentBuilder.append(sCurrentLine);
            }
        }
        return contentBuilder.toString();
    }

    @Override
    public final void onBackPressed() {
        if (mediaPlayer != null) {
            // The player is released and cleared so later null checks do not reuse it.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        ((LottieAnimationView) binding.B).clearAnimation();

        // Each asset bitmap is recycled; a failure on one is logged and the rest are still
        // processed.
        Iterator it = assetMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            AssetModel assetModel = (AssetModel) pair.getValue();
            try {
                if (assetModel.getBitmap() != null) {
                    assetModel.getBitmap().recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // These calls only ask for collection; the runtime may ignore them.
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
                                        binding = new Yc((RelativeLayout) view, animationView, backButton,
                                                downloadButton, useButton, likesText, previewImage, loadingShimmer,
                                                viewsText);
                                        // getSerializableExtra returns null when the intent has no
                                        // such extra.
                                        template = (TemplateModel) getIntent().getSerializableExtra("_template_object");
                                        boolean isInitialized = hM.e();
                                        if (isInitialized) {
                                            hM.G(this, new PreviewCallbacks(this));
                                        }
                                        setContentView((RelativeLayout) binding.A);
                                        ((ShimmerFrameLayout) binding.H).startShimmer();
                                        if (!isInitialized) {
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
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Rewinding on pause, along with resetting the animation below, makes the preview
            // start from the beginning again.
            mediaPlayer.seekTo(0);
        }
        ((LottieAnimationView) binding.B).pauseAnimation();
        ((LottieAnimationView) binding.B).setProgress(0.0f);
    }

    /**
     * Audio is taken from templateFile/title; if several .mp3 or .aac files exist, the last one in
     * listing order wins.
     */
    public final void prepareMedia(File templateFile) {
        File file = new File(templateFile.getAbsolutePath(), template.getTitle());
        mediaPlayer = AppUtils.createMediaPlayer(this);
        try {
            String audioPath = "";
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        if (file2.getName().endsWith(".mp3")) {
                            audioPath = file2.getAbsolutePath();
                        }
                        if (file2.getName().endsWith(".aac")) {
                            audioPath = file2.getAbsolutePath();
                        }
                    }
                }
            }
            // An empty path means no audio file was found, so the player is left unprepared; the
            // task below still runs.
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
        executor.execute(new TaskRunnable(this, file, handler, 10));
        executor.shutdown();
    }

    public final void loadTemplateDetails() {
        // Likes and views are shown in formatted form before the background task runs.
        String str = AppUtils.formatCount(template.getLikes());
        String str2 = AppUtils.formatCount(template.getViews());
        ((TextView) binding.F).setText(str);
        ((TextView) binding.I).setText(str2);
        TemplateModel model = template;
        PreviewCallbacks completion = new PreviewCallbacks(this);
        ExecutorService detailsExecutor = Executors.newSingleThreadExecutor();
        detailsExecutor.execute(new TaskRunnable(this, model, completion, 9));
        detailsExecutor.shutdown();
        ((ImageView) binding.C).setOnClickListener(new PreviewClickListener(this, 0));
        ((LinearLayout) binding.D).setOnClickListener(new PreviewClickListener(this, 1));
        ((MaterialCardView) binding.E).setOnClickListener(new PreviewClickListener(this, 2));
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string value under the key "templateID".
        map.put("templateID", String.valueOf(template.getId()));
        ApiClient.getInstance(this).service.countTemplateView(map).enqueue(new ApiResponseCallback(this, 3));
    }
}
