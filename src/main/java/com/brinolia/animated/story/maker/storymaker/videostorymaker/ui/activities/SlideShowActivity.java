package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.MixedTemplateAdapter;
import app.task.AdViewHolder;
import ui.AudioPanelHolder;
import databinding.SlideShowBinding;
import app.dialogs.ChoiceDialog;
import movie.MediaConfig;
import playback.PlaybackListener;
import render.FrameRenderer;
import slideshow.FilterController;
import slideshow.MusicPlayer;
import slideshow.SlideShowController;
import slideshow.SlideShowRenderer;
import utils.AppState;
import app.media.AppUtils;
import app.media.TransitionType;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.Nv;
import com.google.android.gms.internal.ads.PD;
import com.google.android.gms.internal.ads.hM;
import com.google.android.material.card.MaterialCardView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Song;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterItem;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.FilterType;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoSource;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.SimplePhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TransferItem;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.render.GLTextureView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import app.support.DispatchRunnable;

/**
 * Slideshow editor screen. It previews selected photos through a GL texture view and lets the user
 * pick filters, transitions and music, then export.
 */
public class SlideShowActivity extends AppCompatActivity implements PlaybackListener {
    public static final int DEFAULT_FLAG = 0;

    public SlideShowBinding viewBinding;
    /** The same binding as viewBinding, under the name the screen's callbacks read. */
    public SlideShowBinding binding;
    public SlideShowController player;
    public SlideShowRenderer renderer;
    public MediaConfig mediaConfig;
    public ArrayList selectedPhotos;

    public Song audioModel = null;

    public Uri audioUri = null;

    public AdViewHolder adView;


    /**
     * This transition type is used every time the config is rebuilt from the photo source.
     */
    public TransitionType transferType = TransitionType.GRADIENT;
    public final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SlideShowCallbacks(this)
            );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558441, null, false);

        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int missingId = 2131361878;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131361878);
        if (adContainer != null) {
            missingId = 2131361902;
            LinearLayout musicPanel = (LinearLayout) ViewBindings.findChildViewById(root, 2131361902);
            if (musicPanel != null) {
                missingId = 2131361911;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, 2131361911);
                if (backButton != null) {
                    missingId = 2131361987;
                    TextView currentTimeText = (TextView) ViewBindings.findChildViewById(root, 2131361987);
                    if (currentTimeText != null) {
                        missingId = 2131362020;
                        LinearLayout exportButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131362020);
                        if (exportButton != null) {
                            missingId = 2131362040;
                            LinearLayout filterTab = (LinearLayout) ViewBindings.findChildViewById(root, 2131362040);
                            if (filterTab != null) {
                                missingId = 2131362041;
                                LinearLayout filterPanel = (LinearLayout) ViewBindings.findChildViewById(root, 2131362041);
                                if (filterPanel != null) {
                                    missingId = 2131362042;
                                    RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(root, 2131362042);
                                    if (filterList != null) {
                                        missingId = 2131362104;
                                        TextView headerText = (TextView) ViewBindings.findChildViewById(root, 2131362104);
                                        if (headerText != null) {
                                            missingId = 2131362131;
                                            GLTextureView textureView = (GLTextureView) ViewBindings.findChildViewById(root, 2131362131);
                                            if (textureView != null) {
                                                missingId = 2131362143;
                                                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362143);
                                                if (leftIcon != null) {
                                                    missingId = 2131362144;
                                                    ImageView middleIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362144);
                                                    if (middleIcon != null) {
                                                        missingId = 2131362145;
                                                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362145);
                                                        if (rightIcon != null) {
                                                            missingId = 2131362263;
                                                            LinearLayout musicTab = (LinearLayout) ViewBindings.findChildViewById(root, 2131362263);
                                                            if (musicTab != null) {
                                                                missingId = 2131362317;
                                                                ImageView playIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362317);
                                                                if (playIcon != null) {
                                                                    missingId = 2131362326;
                                                                    RelativeLayout playerContainer = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362326);
                                                                    if (playerContainer != null) {
                                                                        missingId = 2131362329;
                                                                        RoundedProgressBar progressBar = (RoundedProgressBar) ViewBindings.findChildViewById(root, 2131362329);
                                                                        if (progressBar != null) {
                                                                            missingId = 2131362341;
                                                                            MaterialCardView primaryCard = (MaterialCardView) ViewBindings.findChildViewById(root, 2131362341);
                                                                            if (primaryCard != null) {
                                                                                missingId = 2131362378;
                                                                                MaterialCardView secondaryCard = (MaterialCardView) ViewBindings.findChildViewById(root, 2131362378);
                                                                                if (secondaryCard != null) {
                                                                                    missingId = 2131362487;
                                                                                    TextView totalTimeText = (TextView) ViewBindings.findChildViewById(root, 2131362487);
                                                                                    if (totalTimeText != null) {
                                                                                        missingId = 2131362491;
                                                                                        LinearLayout transferTab = (LinearLayout) ViewBindings.findChildViewById(root, 2131362491);
                                                                                        if (transferTab != null) {
                                                                                            missingId = 2131362492;
                                                                                            LinearLayout transferPanel = (LinearLayout) ViewBindings.findChildViewById(root, 2131362492);
                                                                                            if (transferPanel != null) {
                                                                                                missingId = 2131362493;
                                                                                                RecyclerView transferList = (RecyclerView) ViewBindings.findChildViewById(root, 2131362493);
                                                                                                if (transferList != null) {
                                                                                                    // The binding is built only after every lookup
                                                                                                    // succeeded, so viewBinding is never partly filled
                                                                                                    // when setUpScreen runs.
                                                                                                    viewBinding = new SlideShowBinding((LinearLayout) root, adContainer,
                                                                                                            musicPanel, backButton, currentTimeText, exportButton,
                                                                                                            filterTab, filterPanel, filterList, headerText,
                                                                                                            textureView, leftIcon, middleIcon, rightIcon,
                                                                                                            musicTab, playIcon, playerContainer, progressBar,
                                                                                                            primaryCard, secondaryCard, totalTimeText,
                                                                                                            transferTab, transferPanel, transferList);
                                                                                                    binding = viewBinding;
                                                                                                    setUpScreen();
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then still holds the ID of that
        // first failed lookup, so the message names exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    private void setUpScreen() {
        // The extra must be present and hold String paths. The loop below calls size() on it, and
        // each element is cast to String.
        selectedPhotos = (ArrayList) getIntent().getSerializableExtra("_selected_list");

        // The content view is set from the binding's root, so the views looked up in onCreate are
        // the ones shown.
        setContentView(viewBinding.root);

        adView = hM.t(this);

        // The ad view is optional. When hM.t returns null the container stays empty, and every
        // later ad call checks for null first.
        if (adView != null) viewBinding.adContainer.addView(adView);


        SlideShowRenderer slideShowRenderer = new SlideShowRenderer();
        // The renderer starts not released and with no pending release request. It is handed to the
        // texture view before that view gets its renderer.
        slideShowRenderer.finished = false;
        slideShowRenderer.cancelFlag = new AtomicBoolean(false);
        GLTextureView gl = viewBinding.textureView;
        slideShowRenderer.textureView = gl;
        // The GL client version is set before the renderer is attached, so the context the
        // renderer gets matches that version.
        gl.setEGLContextClientVersion(2);
        gl.setRenderer(new FrameRenderer(29, slideShowRenderer));
        gl.setRenderMode(0);
        renderer = slideShowRenderer;

        player = new SlideShowController();
        player.playState = DEFAULT_FLAG;
        player.ticker = new MusicPlayer();
        AppState.instance.resources = getResources();

        SlideShowController controller = player;
        controller.renderer = renderer;
        // Filter wiring runs only when the controller has both a renderer and a config. Otherwise
        // the renderer is attached to the config later, when one exists.
        if (renderer != null && controller.config != null) {
            FilterController renderer = controller.renderer;
            MediaConfig config = controller.config;
            config.controller = renderer;
            renderer.attach(config);
        }

        // This activity gets the playback callbacks: start, pause, resume, progress and
        // completion.
        controller.listener = this;

        // Looping is on, so playback restarts at the end instead of stopping.
        controller.looping = true;

        controller.callback = new SlideShowDispatcher(this, 3);

        // Display order of the filter list. Each label is paired with a FilterType whose name can
        // differ from the label, so match on the type, not the text.
        LinkedList<FilterItem> filters = new LinkedList<>();
        filters.add(new FilterItem("None", FilterType.NONE));
        filters.add(new FilterItem("Beauty", FilterType.FACE_CORRECTION));
        filters.add(new FilterItem("Winter", FilterType.CRISP_WINTER));
        filters.add(new FilterItem("Forest", FilterType.FOREST));
        filters.add(new FilterItem("Hipster", FilterType.HIPSTER));
        filters.add(new FilterItem("Mountain", FilterType.MOUNTAIN));
        filters.add(new FilterItem("Bright", FilterType.BRIGHT_WHITE));
        filters.add(new FilterItem("Mellow", FilterType.MELLOW));
        filters.add(new FilterItem("Sunset", FilterType.SUNSET));
        filters.add(new FilterItem("Retro 1", FilterType.RETRO_1));
        filters.add(new FilterItem("Retro 2", FilterType.RETRO_2));
        filters.add(new FilterItem("Campfire", FilterType.CAMP_FIRE));
        filters.add(new FilterItem("Faded", FilterType.FADED));
        filters.add(new FilterItem("Vintage", FilterType.VINTAGE));
        filters.add(new FilterItem("Pastel", FilterType.PASTEL));
        filters.add(new FilterItem("Dazzle", FilterType.DELUTS));
        filters.add(new FilterItem("Foggy", FilterType.FOGGY));
        filters.add(new FilterItem("Gloom", FilterType.FUTURISTIC));
        filters.add(new FilterItem("Sepia", FilterType.SEPIA));
        filters.add(new FilterItem("Cinematic", FilterType.SPLIT_TONE));
        filters.add(new FilterItem("Neopan", FilterType.NEOPAN));
        filters.add(new FilterItem("Moon", FilterType.MOONLIGHT));

        MixedTemplateAdapter adapter = new MixedTemplateAdapter(this, filters, new SlideShowDispatcher(this, 2));
        viewBinding.filterList.setAdapter(adapter);
        viewBinding.filterList.setHasFixedSize(true);

        // Orientation 0 is horizontal, not reversed. Prefetch lets the next items bind before they
        // scroll into view.
        LinearLayoutManager llm = new LinearLayoutManager(this, 0, false);
        llm.setItemPrefetchEnabled(true);
        viewBinding.filterList.setLayoutManager(llm);
        // The cache holds as many views as there are filters, so every item stays bound and
        // scrolling never rebinds a thumbnail.
        viewBinding.filterList.setItemViewCacheSize(filters.size());

        // Transition choices in display order. The first, GRADIENT, matches the default
        // transferType field.
        LinkedList<TransferItem> transfer = new LinkedList<>();
        transfer.add(new TransferItem(2131230928, getString(2131886387), TransitionType.GRADIENT));
        transfer.add(new TransferItem(2131230986, getString(2131886388), TransitionType.HORIZONTAL_TRANS_LEFT));
        transfer.add(new TransferItem(2131231039, getString(2131886390), TransitionType.HORIZONTAL_TRANS_RIGHT));
        transfer.add(new TransferItem(2131231051, getString(2131886394), TransitionType.VERTICAL_TRANS_UP));
        transfer.add(new TransferItem(2131230848, getString(2131886386), TransitionType.VERTICAL_TRANS_DOWN));
        transfer.add(new TransferItem(2131231073, getString(2131886396), TransitionType.SCALE_IN));
        transfer.add(new TransferItem(2131231074, getString(2131886397), TransitionType.SCALE_OUT));

        AudioPanelHolder transferAdapter = new AudioPanelHolder(this, transfer, new SlideShowDispatcher(this, 0));
        viewBinding.transferList.setAdapter(transferAdapter);
        viewBinding.transferList.setLayoutManager(new LinearLayoutManager(this, 0, false));

        viewBinding.exportButton.setOnClickListener(new SlideShowClickListener(this, 0));
        viewBinding.playerContainer.setOnClickListener(new SlideShowClickListener(this, 2));
        viewBinding.secondaryCard.setOnClickListener(new SlideShowClickListener(this, 3));
        viewBinding.primaryCard.setOnClickListener(new SlideShowClickListener(this, 4));
        viewBinding.backButton.setOnClickListener(new SlideShowClickListener(this, 5));
        viewBinding.filterTab.setOnClickListener(new SlideShowClickListener(this, 6));
        viewBinding.transferTab.setOnClickListener(new SlideShowClickListener(this, 7));
        viewBinding.musicTab.setOnClickListener(new SlideShowClickListener(this, 8));
        viewBinding.rightIcon.setOnClickListener(new SlideShowClickListener(this, 9));
        viewBinding.leftIcon.setOnClickListener(new SlideShowClickListener(this, 10));

        viewBinding.middleIcon.setOnClickListener(new SlideShowClickListener(this, 1));

        ArrayList<String> photosArray = new ArrayList();

        // Each selected entry is copied as a String. Any other element type fails the cast here.
        for (int index = 0; index < selectedPhotos.size(); index++) {
            photosArray.add((String) selectedPhotos.get(index));
        }

        ArrayList<SimplePhotoData> data = new ArrayList(photosArray.size());
        int position = 0;

        // Photo order follows the selection order, and the slideshow is built in that order.
        for (int count = photosArray.size(); position < count; ++position) {
            String path = (String) photosArray.get(position);
            data.add(new SimplePhotoData(this, path));
        }

        PhotoSource photoSource = new PhotoSource(data);
        // Before the player gets a new config it is released. Any chosen audio is applied after
        // setConfig and before start.
        if (player == null) {
            this.mediaConfig = Nv.w(photoSource, this.transferType);
            player.setConfig(this.mediaConfig);
            player.start();
        } else if (player != null) {
            player.release();
            this.mediaConfig = Nv.w(photoSource, this.transferType);
            player.setConfig(this.mediaConfig);

            Uri uri = this.audioUri;
            // Audio is set only when a URI was chosen. Otherwise playback has no soundtrack.
            if (uri != null) player.setAudio(this, uri);

            player.callback = new SlideShowDispatcher(this, 4);
            player.start();
        }

    }

    @Override
    public final void onPlaybackStarted() {
        viewBinding.playIcon.setImageResource(2131230965);
        fadeInPlayIcon();
    }

    @Override
    public final void onPlaybackPaused() {
        // A 1 ms animation to full alpha makes the icon visible at once and overrides any fade
        // still running.
        viewBinding.playIcon.animate().alpha(1f).setDuration(1).start();
        viewBinding.playIcon.setImageResource(2131230968);
    }

    @Override
    public final void onPlaybackResumed() {
        viewBinding.playIcon.setImageResource(2131230965);
        fadeInPlayIcon();
    }

    @Override
    public final void onProgressChanged(int position) {
        // The total shown always comes from the current mediaConfig, so it updates when the config
        // is rebuilt.
        int durationMs = mediaConfig.duration;
        viewBinding.currentTimeText.setText(AppUtils.formatTime(position));
        viewBinding.totalTimeText.setText(AppUtils.formatTime(durationMs));
        // Integer percentage for the progress bar, truncated. For example, position 4500 with
        // duration 9000 gives 50. durationMs must be non-zero or the division throws. position *
        // 100 must stay within int range.
        int progress = position * 100 / durationMs;
        viewBinding.progressBar.setProgressPercentage(progress, false);
    }

    @Override
    public final void onPlaybackCompleted() {
    }

    @Override
    public final void onBackPressed() {
        // When the "back_ads_status" flag is set, back pauses playback and shows a dialog instead
        // of leaving. Otherwise the player is released before the activity finishes.
        hM.a(this);
        if (hM.u("back_ads_status")) {
            SlideShowController controller = player;
            if (controller != null) {
                controller.pause();
            }

            // The dialog's callbacks decide what happens next. The player is only paused here, not
            // released.
            ChoiceDialog dialog = new ChoiceDialog(this, 0);
            dialog.confirmListener = new SlideShowCallbacks(this);
            dialog.show();
        } else {
            SlideShowController controller = player;
            if (controller != null) {
                controller.release();
            }

            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The ad view and the player are released with the activity, however it ends.
        super.onDestroy();
        if (adView != null) adView.destroy();
        if (player != null) player.release();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.resume();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both the ad and playback pause when the activity leaves the foreground. onResume resumes
        // only the ad, so playback stays paused until the user resumes it.
        if (adView != null) adView.pause();

        SlideShowController player = this.player;
        if (player != null) player.pause();

    }


    /**
     * A one-second decelerating fade to full alpha. The end action runs after the fade finishes.
     */
    public final void fadeInPlayIcon() {
        viewBinding.playIcon.animate()
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new DispatchRunnable(20, this))
                .start();
    }

    /**
     * Every direct child gets the same colour. ImageViews are tinted with SRC_IN, which keeps
     * their alpha and replaces their colour. TextViews change only text colour. Nested layouts are
     * not visited.
     */
    public final void tintChildren(LinearLayout layout, int colorRes) {
        int count = layout.getChildCount();

        for (int i = 0; i < count; i++) {

            View child = layout.getChildAt(i);

            // ImageView tint
            if (child instanceof ImageView) {
                ((ImageView) child).setColorFilter(
                        ContextCompat.getColor(this, colorRes),
                        PorterDuff.Mode.SRC_IN
                );
            }

            // TextView tint
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(
                        ContextCompat.getColor(this, colorRes)
                );
            }
        }
    }


    /**
     * Rebuilds the config from the current photo source with the current transferType, so the new
     * audio starts from a fresh config. mediaConfig and player must already exist. A null uri
     * clears the audio, because none is set after the rebuild.
     */
    public final void setAudioUri(Uri uri) {
        audioUri = uri;
        // The player is released before the new config is set, and audio is applied only after
        // setConfig.
        player.release();

        this.mediaConfig = Nv.w((PhotoSource) mediaConfig.source, transferType);

        player.setConfig(mediaConfig);

        if (audioUri != null) {
            player.setAudio(this, audioUri);
        }
        player.callback = new SlideShowDispatcher(this, 5);
        player.start();


    }

    /**
     * All three tabs are reset to the default colour first, so exactly one tab is highlighted
     * afterwards. 1 is filters, 2 transitions and 3 music. Any other value leaves the panels as
     * they were and no tab highlighted.
     */
    public final void updateTabHighlight(int selectedTab) {

        // default state
        tintChildren(viewBinding.transferTab, 2131100330);
        tintChildren(viewBinding.musicTab, 2131100330);
        tintChildren(viewBinding.filterTab, 2131100330);

        if (selectedTab == 1) {
            viewBinding.transferPanel.setVisibility(View.GONE);
            viewBinding.musicPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.VISIBLE);
            tintChildren(viewBinding.filterTab, 2131099675);

        } else if (selectedTab == 2) {
            viewBinding.transferPanel.setVisibility(View.VISIBLE);
            viewBinding.musicPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.GONE);
            tintChildren(viewBinding.transferTab, 2131099675);

        } else if (selectedTab == 3) {
            viewBinding.musicPanel.setVisibility(View.VISIBLE);
            viewBinding.transferPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.GONE);
            tintChildren(viewBinding.musicTab, 2131099675);
        }
    }


}
