/*
 * Runs the story editor screen: it loads a template passed in the intent, finds or downloads its
 * render files, and previews them as a Lottie animation with optional background audio. The path
 * goes from onCreate, through loadTemplate or an interstitial ad callback, to ensureAssets and
 * then loadRender, which finds the audio and hands the folder to a background TaskRunnable. The
 * assets, toggles and selectedAssets maps are shared with the adapter and callbacks.
 * pausePlayback, resumePlayback and releaseResources control the MediaPlayer, the animation and a
 * progress ticker that is posted on the progress bar. The ad banner follows the activity's pause,
 * resume and destroy calls.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import androidx.appcompat.app.AppCompatActivity;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.MultiTypeAdapter;
import app.task.AdView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import databinding.ActivityEditStoryBinding;
import app.dialogs.ChoiceDialog;
import app.dialogs.SaveVideoDialog;
import app.dialogs.VideoExportDialog;
import app.tasks.TaskRunnable;
import app.media.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class EditStoryActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityEditStoryBinding binding;
    public TemplateModel template;
    public String json;
    public MediaPlayer mediaPlayer;
    public LottieDrawable lottieDrawable;
    public AdView adView;
    /**
     * Registered when the field is initialised, which is before the activity starts, as the result
     * API requires; results go to EditStoryCallback in mode 0.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditStoryCallback(this, 0));
    /**
     * Insertion-ordered, so the image strip lists assets in the order they were added.
     */
    public final LinkedHashMap<String, AssetModel> assets = new LinkedHashMap<>();
    public final LinkedHashMap<String, AssetModel> selectedAssets = new LinkedHashMap<>();
    /**
     * A key that is missing counts as enabled; only an explicit false leaves an asset out of
     * selectedAssets.
     */
    public final HashMap<String, Boolean> toggles = new HashMap<>();
    public final HashMap texts = new HashMap<>();
    /**
     * An empty string means no audio was found; loadRender sets this to the last .mp3 or .aac file
     * it sees.
     */
    public String audioPath = "";
    public final ProgressUpdater playbackTicker = new ProgressUpdater(this);

    /**
     * Starts the shimmer, then uses existing render files if there are any. It falls back to the
     * downloaded zip, and only when neither exists does it show VideoExportDialog, whose
     * EditStoryCallback in mode 5 carries on afterwards.
     */
    public static void ensureAssets(EditStoryActivity activity) {
        activity.binding.renderShimmer.startShimmer();
        File resourceDir = new File(activity.getExternalCacheDir(), "Resource");
        File renderRoot = new File(activity.getExternalCacheDir(), "Render");
        // For the title "Birthday" this is <external cache>/Render/Birthday, and loadRender then
        // looks inside <external cache>/Render/Birthday/Birthday.
        File renderFolder = new File(renderRoot, activity.template.getTitle());
        if (renderFolder.exists()) {
            File[] files = renderFolder.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read; an empty
            // folder also falls through to the zip check.
            if (files != null && files.length > 0) {
                activity.loadRender(renderFolder);
                return;
            }
        }
        // When the zip is present, loadRender is still called with the render folder, even if that
        // folder does not yet exist.
        if (new File(resourceDir, activity.template.getTitle() + ".zip").exists()) {
            activity.loadRender(renderFolder);
        } else {
            VideoExportDialog videoExportDialog = new VideoExportDialog(activity);
            videoExportDialog.template = activity.template;
            videoExportDialog.exporter = new EditStoryCallback(activity, 5);
            videoExportDialog.show();
        }
    }

    /**
     * Joins all lines with no separator, so a file holding "a\nb" returns "ab". The reader is
     * closed on both the normal path and the error path, and a failure while closing is attached
     * to the original error as suppressed.
     */
    public static String readFile(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
        while (true) {
            try {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            } catch (Throwable error) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        }
        bufferedReader.close();
        return sb.toString();
    }

    /**
     * Copies the enabled entries of assets into selectedAssets, then installs a horizontal
     * MultiTypeAdapter over them. It does not clear selectedAssets first: entries with the same
     * key are overwritten, and keys from earlier calls stay.
     */
    public final void populateAssetList() {
        for (Map.Entry<String, AssetModel> entry : this.assets.entrySet()) {
            HashMap<String, Boolean> toggles = this.toggles;
            if (toggles.get(entry.getKey()) == null || toggles.get(entry.getKey()).booleanValue()) {
                this.selectedAssets.put(entry.getKey(), entry.getValue());
            }
        }
        this.binding.recyclerView.setAdapter(new MultiTypeAdapter(1, this, this.selectedAssets, new ActivityResultHandler(this)));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public final void onBackPressed() {
        // The back press is counted before deciding, so it is counted whether or not the dialog is
        // shown.
        AppPreferences.countBackPress(this);
        // When back ads are on, playback stops and a confirmation dialog is shown. Nothing is
        // released here; the confirm path belongs to EditStoryCallback in mode 2.
        if (AppPreferences.getBoolean("back_ads_status")) {
            pausePlayback();
            ChoiceDialog choiceDialog = new ChoiceDialog(this, 0);
            choiceDialog.confirmListener = new EditStoryCallback(this, 2);
            choiceDialog.show();
            return;
        }
        releaseResources();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_edit_story, null, false);
        // viewId tracks the lookup in progress so the final exception names the first missing
        // view.
        int viewId = R.id.ad_container;
        RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ad_container);
        if (adContainer != null) {
            viewId = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.animation_view);
            if (animationView != null) {
                viewId = R.id.back_button;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.back_button);
                if (backButton != null) {
                    viewId = R.id.current_time_text;
                    TextView currentTimeText = (TextView) ViewBindings.findChildViewById(root, R.id.current_time_text);
                    if (currentTimeText != null) {
                        viewId = R.id.next_button;
                        LinearLayout exportButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.next_button);
                        if (exportButton != null) {
                            viewId = R.id.selected_recycler;
                            RecyclerView imageStrip = (RecyclerView) ViewBindings.findChildViewById(root, R.id.selected_recycler);
                            if (imageStrip != null) {
                                viewId = R.id.loading_shimmer;
                                ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.loading_shimmer);
                                if (loadingShimmer != null) {
                                    viewId = R.id.music_switch;
                                    SwitchMaterial audioSwitch = (SwitchMaterial) ViewBindings.findChildViewById(root, R.id.music_switch);
                                    if (audioSwitch != null) {
                                        viewId = R.id.preview_layout;
                                        RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.preview_layout);
                                        if (previewLayout != null) {
                                            viewId = R.id.preview_image;
                                            ImageView playPauseIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.preview_image);
                                            if (playPauseIcon != null) {
                                                viewId = R.id.pro_animation;
                                                LottieAnimationView proCrown = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.pro_animation);
                                                if (proCrown != null) {
                                                    viewId = R.id.story_progress;
                                                    RoundedProgressBar progressBar = (RoundedProgressBar) ViewBindings.findChildViewById(root, R.id.story_progress);
                                                    if (progressBar != null) {
                                                        viewId = R.id.controls_layout;
                                                        RelativeLayout controlsLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.controls_layout);
                                                        if (controlsLayout != null) {
                                                            viewId = R.id.shimmer_layout;
                                                            ShimmerFrameLayout renderShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmer_layout);
                                                            if (renderShimmer != null) {
                                                                viewId = R.id.total_time_text;
                                                                TextView totalTimeText = (TextView) ViewBindings.findChildViewById(root, R.id.total_time_text);
                                                                if (totalTimeText != null) {
                                                                    this.binding = new ActivityEditStoryBinding((ConstraintLayout) root, adContainer, animationView, backButton, currentTimeText, exportButton, imageStrip, loadingShimmer, audioSwitch, previewLayout, playPauseIcon, proCrown, progressBar, controlsLayout, renderShimmer, totalTimeText);
                                                                    setContentView((ConstraintLayout) root);
                                                                    // loadTemplate and ensureAssets call getTitle on
                                                                    // this, so the intent must carry a TemplateModel
                                                                    // under "_template_object".
                                                                    this.template = (TemplateModel) getIntent().getSerializableExtra("_template_object");
                                                                    // When an interstitial is ready, loadTemplate is not
                                                                    // called here; the flow continues in
                                                                    // EditStoryCallback mode 1 after the ad.
                                                                    boolean waitForAd = AppPreferences.interstitialReady();
                                                                    if (waitForAd) {
                                                                        AppPreferences.showInterstitialThen(this, new EditStoryCallback(this, 1));
                                                                    }
                                                                    setContentView(this.binding.root);
                                                                    // The banner may be null, and it is added to the
                                                                    // container only when it exists.
                                                                    this.adView = AppPreferences.createBanner(this);
                                                                    AdView banner = this.adView;
                                                                    if (banner != null) {
                                                                        this.binding.adContainer.addView(banner);
                                                                    }
                                                                    if (!waitForAd) {
                                                                        loadTemplate();
                                                                        return;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before releaseResources frees the player and bitmaps.
        super.onDestroy();
        AdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        // However the screen ends, its player and progress ticker go with it.
        releaseResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        // Pausing rewinds to the start as well, so after the screen returns, playback starts over
        // instead of continuing.
        pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
        // Premium users have the Go Pro button and premium badge hidden each time the screen
        // resumes.
        if (AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false)) {
            this.binding.goProButton.setVisibility(View.GONE);
            this.binding.premiumBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Stops audio and animation together and rewinds both to zero, so they stay in step for the
     * next resumePlayback. The player is rewound even when it was not playing.
     */
    public final void pausePlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            this.mediaPlayer.seekTo(0);
        }
        this.binding.lottieView.pauseAnimation();
        this.binding.lottieView.setProgress(0.0f);
    }

    /**
     * Releases the player and sets it to null, so later calls to pausePlayback and resumePlayback
     * skip it. It also stops the ticker and recycles every asset bitmap; the assets map itself is
     * kept.
     */
    public final void releaseResources() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.binding.lottieView.clearAnimation();
        this.binding.progressBar.removeCallbacks(this.playbackTicker);
        for (Map.Entry<String, AssetModel> entry : this.assets.entrySet()) {
            AssetModel value = entry.getValue();
            // Each bitmap is wrapped on its own, so one failure is logged and the loop goes on to
            // the rest.
            try {
                if (value.getBitmap() != null) {
                    value.getBitmap().recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resumePlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Removing any pending ticker before posting keeps exactly one in the queue, so repeated
        // resumes do not speed up the progress updates.
        this.binding.progressBar.removeCallbacks(this.playbackTicker);
        this.binding.progressBar.postDelayed(this.playbackTicker, 1L);
        this.binding.lottieView.playAnimation();
    }

    /**
     * Looks inside renderFolder/<title>, prepares the audio when there is any, and then starts a
     * TaskRunnable in mode 8 on a new background thread. A main-looper Handler lets that task post
     * its results back to the UI thread.
     */
    public final void loadRender(File renderFolder) {
        File templateFolder = new File(renderFolder.getAbsolutePath(), this.template.getTitle());
        this.mediaPlayer = AppUtils.createMediaPlayer(this);
        try {
            if (templateFolder.isDirectory()) {
                File[] files = templateFolder.listFiles();
                if (files != null) {
                    for (File entry : files) {
                        // When the folder holds several audio files, the last one in listing order
                        // wins.
                        if (entry.getName().endsWith(".mp3") || entry.getName().endsWith(".aac")) {
                            this.audioPath = entry.getAbsolutePath();
                        }
                    }
                }
            }
            // An audio file that is found but fails to prepare is logged, and the switch is turned
            // off, so playback mutes it and the export leaves it out.
            if (!this.audioPath.isEmpty()) {
                this.binding.audioSwitch.setVisibility(View.VISIBLE);
                this.binding.audioSwitch.setChecked(true);
                this.mediaPlayer.setDataSource(this.audioPath);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.prepare();
            } else {
                this.binding.audioSwitch.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.binding.audioSwitch.setChecked(false);
        }
        // A fresh drawable is made on every call; showExportDialog later passes it to
        // SaveVideoDialog.
        this.lottieDrawable = new LottieDrawable();
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(this, templateFolder, new Handler(Looper.getMainLooper()), 8));
    }

    /**
     * Collects everything needed for saving: the animation, json as the output path, the audio
     * path, the length of the Lottie view and the audio switch state. It then opens
     * SaveVideoDialog.
     */
    public final void showExportDialog() {
        long duration = this.binding.lottieView.getDuration();
        SaveVideoDialog saveVideoDialog = new SaveVideoDialog(this);
        saveVideoDialog.animation = this.lottieDrawable;
        String json = this.json;
        saveVideoDialog.outputPath = json;
        saveVideoDialog.template = this.template;
        saveVideoDialog.audioPath = this.audioPath;
        saveVideoDialog.duration = duration;
        // XOR with true negates the flag, so isRunning is true for non-premium users and false for
        // premium ones.
        saveVideoDialog.isRunning = true ^ AppPreferences.getBoolean("is_premium_version_of_brinolia");
        saveVideoDialog.keepAudio = this.binding.audioSwitch.isChecked();
        saveVideoDialog.show();
    }

    /**
     * Starts the loading shimmer and sets the premium badge. It then runs TaskRunnable in mode 7
     * on a background thread, with EditStoryCallback in mode 3 for the result, and wires the
     * screen's controls.
     */
    public final void loadTemplate() {
        this.binding.loadingShimmer.setVisibility(View.VISIBLE);
        this.binding.loadingShimmer.startShimmer();
        // 0 is VISIBLE and 8 is GONE: the badge shows only for a premium template (is_premium ==
        // 1) when the user is not premium.
        this.binding.premiumBadge.setVisibility((this.template.getIs_premium() == 1 && !AppPreferences.getBoolean("is_premium_version_of_brinolia")) ? 0 : 8);
        TemplateModel templateModel = this.template;
        EditStoryCallback editStoryCallback = new EditStoryCallback(this, 3);
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(this, templateModel, editStoryCallback, 7));
        this.binding.backButton.setOnClickListener(new EditStoryClickListener(this, 0));
        this.binding.previewLayout.setOnClickListener(new EditStoryClickListener(this, 1));
        this.binding.audioSwitch.setOnCheckedChangeListener(new VolumeToggleListener(this));
        this.binding.exportButton.setOnClickListener(new EditStoryClickListener(this, 2));
        this.binding.goProButton.setOnClickListener(new EditStoryClickListener(this, 3));
        // Premium users have the Go Pro button and the badge hidden, overriding the badge setting
        // above.
        if (AppPreferences.preferences().getBoolean("is_premium_version_of_brinolia", false)) {
            this.binding.goProButton.setVisibility(View.GONE);
            this.binding.premiumBadge.setVisibility(View.GONE);
        }
    }
}
