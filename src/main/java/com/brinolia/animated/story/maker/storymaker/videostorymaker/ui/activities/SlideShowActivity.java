/*
 * Runs a slideshow preview screen: it binds the layout's views, builds a GL-rendered slideshow
 * from the photo paths in the launching intent, and shows filter, transition and music panels
 * below the preview. setUpScreen hands a SlideShowRenderer to the texture view and creates a
 * SlideShowController that reports playback back to this activity through the PlaybackListener
 * methods. It also fills the two horizontal lists with fixed filter and transition entries and
 * gives every control a click listener with its own code. setAudioUri rebuilds the movie from the
 * current photo source and transition type, then restarts the player. The lifecycle methods pause,
 * resume or destroy the optional banner ad, and pause or release the player.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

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
import app.task.AdView;
import ui.SlideshowPanelAdapter;
import databinding.ActivitySlideShowBinding;
import app.dialogs.ChoiceDialog;
import movie.SlideshowMovie;
import playback.PlaybackListener;
import render.FrameRenderer;
import slideshow.MovieRenderer;
import slideshow.MusicPlayer;
import slideshow.SlideShowController;
import slideshow.SlideShowRenderer;
import utils.AppState;
import app.media.AppUtils;
import app.media.TransitionType;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.gms.internal.ads.AppPreferences;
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
 * Receives playback events from its own SlideShowController, which setUpScreen registers as the
 * controller's listener.
 */
public class SlideShowActivity extends AppCompatActivity implements PlaybackListener {
    /**
     * Assigned once in onCreate, and only after every required view is found. Every other method
     * reads it, so none of them may run before onCreate has finished.
     */
    public ActivitySlideShowBinding viewBinding;
    /** The same binding as viewBinding, under the name the screen's callbacks read. */
    public ActivitySlideShowBinding binding;
    /**
     * Created in setUpScreen in the idle state with its own MusicPlayer. It is null until then,
     * which is why the lifecycle and back handlers check it before use.
     */
    public SlideShowController player;
    /**
     * The renderer that the texture view draws through, wrapped in a FrameRenderer.
     */
    public SlideShowRenderer renderer;
    /**
     * The movie currently set on the player. It is replaced with a new object when audio changes.
     * Its duration is the divisor in onProgressChanged, and setAudioUri reuses its source.
     */
    public SlideshowMovie mediaConfig;
    /**
     * Raw list taken from the "_selected_list" intent extra. setUpScreen casts each element to
     * String, so any other element type throws ClassCastException.
     */
    public ArrayList selectedPhotos;

    public Song audioModel = null;

    /**
     * The last chosen audio. While it is null, the movie is built and started without calling
     * setAudio.
     */
    public Uri audioUri = null;

    /**
     * Null when createBanner returns no banner. onResume, onPause and onDestroy each skip it in
     * that case.
     */
    public AdView adView;


    /**
     * The transition used every time a movie is built. It starts as GRADIENT, which is also the
     * first entry in the transition list.
     */
    public TransitionType transferType = TransitionType.GRADIENT;
    /**
     * Registered while fields are initialized, before the activity is started, as
     * registerForActivityResult requires. Results are delivered to a SlideShowCallbacks bound to
     * this activity.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SlideShowCallbacks(this)
            );

    /**
     * Inflates the layout and looks up 23 required child views one after another, each nested
     * inside the previous null check. The binding is built and setUpScreen runs only when all 23
     * are found; any miss falls through to the exception at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so the view is not on screen until
        // setContentView in setUpScreen. The root is later cast to LinearLayout, so the layout's
        // top element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_slide_show, null, false);

        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.audio_layout;
            LinearLayout musicPanel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.audio_layout);
            if (musicPanel != null) {
                missingId = R.id.back_button;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.back_button);
                if (backButton != null) {
                    missingId = R.id.current_time;
                    TextView currentTimeText = (TextView) ViewBindings.findChildViewById(root, R.id.current_time);
                    if (currentTimeText != null) {
                        missingId = R.id.next_button;
                        LinearLayout exportButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.next_button);
                        if (exportButton != null) {
                            missingId = R.id.filter_button;
                            LinearLayout filterTab = (LinearLayout) ViewBindings.findChildViewById(root, R.id.filter_button);
                            if (filterTab != null) {
                                missingId = R.id.filter_layout;
                                LinearLayout filterPanel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.filter_layout);
                                if (filterPanel != null) {
                                    missingId = R.id.filter_recycler_view;
                                    RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.filter_recycler_view);
                                    if (filterList != null) {
                                        missingId = R.id.audio_title;
                                        TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.audio_title);
                                        if (headerText != null) {
                                            missingId = R.id.gl_texture_view;
                                            GLTextureView textureView = (GLTextureView) ViewBindings.findChildViewById(root, R.id.gl_texture_view);
                                            if (textureView != null) {
                                                missingId = R.id.close_filter;
                                                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.close_filter);
                                                if (leftIcon != null) {
                                                    missingId = R.id.close_music;
                                                    ImageView middleIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.close_music);
                                                    if (middleIcon != null) {
                                                        missingId = R.id.close_transition;
                                                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.close_transition);
                                                        if (rightIcon != null) {
                                                            missingId = R.id.music_button;
                                                            LinearLayout musicTab = (LinearLayout) ViewBindings.findChildViewById(root, R.id.music_button);
                                                            if (musicTab != null) {
                                                                missingId = R.id.preview_image;
                                                                ImageView playIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.preview_image);
                                                                if (playIcon != null) {
                                                                    missingId = R.id.preview_container;
                                                                    RelativeLayout playerContainer = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.preview_container);
                                                                    if (playerContainer != null) {
                                                                        missingId = R.id.rounded_progress;
                                                                        RoundedProgressBar progressBar = (RoundedProgressBar) ViewBindings.findChildViewById(root, R.id.rounded_progress);
                                                                        if (progressBar != null) {
                                                                            missingId = R.id.remove_music;
                                                                            MaterialCardView primaryCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.remove_music);
                                                                            if (primaryCard != null) {
                                                                                missingId = R.id.select_music;
                                                                                MaterialCardView secondaryCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.select_music);
                                                                                if (secondaryCard != null) {
                                                                                    missingId = R.id.total_time_text;
                                                                                    TextView totalTimeText = (TextView) ViewBindings.findChildViewById(root, R.id.total_time_text);
                                                                                    if (totalTimeText != null) {
                                                                                        missingId = R.id.transition_button;
                                                                                        LinearLayout transferTab = (LinearLayout) ViewBindings.findChildViewById(root, R.id.transition_button);
                                                                                        if (transferTab != null) {
                                                                                            missingId = R.id.transition_layout;
                                                                                            LinearLayout transferPanel = (LinearLayout) ViewBindings.findChildViewById(root, R.id.transition_layout);
                                                                                            if (transferPanel != null) {
                                                                                                missingId = R.id.transition_recycler_view;
                                                                                                RecyclerView transferList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.transition_recycler_view);
                                                                                                if (transferList != null) {
                                                                                                    // The arguments are positional, so their order must
                                                                                                    // match the binding constructor's parameters.
                                                                                                    // Swapping two views of the same type would compile
                                                                                                    // but wire the wrong view.
                                                                                                    viewBinding = new ActivitySlideShowBinding((LinearLayout) root, adContainer,
                                                                                                            musicPanel, backButton, currentTimeText, exportButton,
                                                                                                            filterTab, filterPanel, filterList, headerText,
                                                                                                            textureView, leftIcon, middleIcon, rightIcon,
                                                                                                            musicTab, playIcon, playerContainer, progressBar,
                                                                                                            primaryCard, secondaryCard, totalTimeText,
                                                                                                            transferTab, transferPanel, transferList);
                                                                                                    binding = viewBinding;
                                                                                                    // Runs only after both binding fields are set,
                                                                                                    // because setUpScreen reads viewBinding throughout.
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
        // Reached only when a lookup returned null. Each ID is stored just before its lookup, so
        // missingId names the first missing view. For example, if gl_texture_view is absent, the
        // message reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    private void setUpScreen() {
        // The intent must carry this extra. selectedPhotos.size() is called further down without a
        // null check.
        selectedPhotos = (ArrayList) getIntent().getSerializableExtra("_selected_list");

        // Attaches the root that onCreate inflated.
        setContentView(viewBinding.root);

        // May return null, and the check below relies on that.
        adView = AppPreferences.createBanner(this);

        // The ad view is optional. When createBanner returns null the container stays empty, and every
        // later ad call checks for null first.
        if (adView != null) viewBinding.adContainer.addView(adView);


        SlideShowRenderer slideShowRenderer = new SlideShowRenderer();
        // The renderer starts not released and with no pending release request. It is handed to the
        // texture view before that view gets its renderer.
        slideShowRenderer.finished = false;
        slideShowRenderer.cancelFlag = new AtomicBoolean(false);
        // The renderer keeps a reference to the texture view, set on the next line, as well as
        // being driven by it.
        GLTextureView textureView = viewBinding.textureView;
        slideShowRenderer.textureView = textureView;
        // Requests an OpenGL ES 2.0 context for the texture view.
        textureView.setEGLContextClientVersion(2);
        textureView.setRenderer(new FrameRenderer(29, slideShowRenderer));
        // In this mode, frames are drawn only when a render is requested, not on a continuous
        // loop.
        textureView.setRenderMode(GLTextureView.RENDERMODE_WHEN_DIRTY);
        renderer = slideShowRenderer;

        // The controller starts idle with a fresh MusicPlayer. Its renderer, listener, looping
        // flag and callback are set below, before any movie is loaded.
        player = new SlideShowController();
        player.playState = SlideShowController.STATE_IDLE;
        player.musicPlayer = new MusicPlayer();
        // The resources are stored on the shared AppState instance.
        AppState.instance.resources = getResources();

        SlideShowController controller = player;
        controller.renderer = renderer;
        // Filter wiring runs only when the controller has both a renderer and a movie. Otherwise
        // the renderer is attached to the movie later, when one exists.
        if (renderer != null && controller.movie != null) {
            // This local shadows the renderer field. The movie gets the renderer as its controller
            // before attach is called with that movie.
            MovieRenderer renderer = controller.renderer;
            SlideshowMovie config = controller.movie;
            config.controller = renderer;
            renderer.attach(config);
        }

        // Routes the playback events to onPlaybackStarted, onPlaybackPaused, onPlaybackResumed,
        // onProgressChanged and onPlaybackCompleted below.
        controller.listener = this;

        controller.looping = true;

        // This callback, dispatch code 3, is replaced before playback starts: by code 4 in the
        // branch below, and by code 5 whenever setAudioUri runs.
        controller.callback = new SlideShowDispatcher(this, 3);

        // Each of the 22 entries pairs a display label with a FilterType. The label does not
        // always match the type name; for example "Beauty" is FACE_CORRECTION and "Gloom" is
        // FUTURISTIC. "None" sits at index 0.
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

        // Filter selections go to a SlideShowDispatcher with code 2.
        MixedTemplateAdapter adapter = new MixedTemplateAdapter(this, filters, new SlideShowDispatcher(this, 2));
        viewBinding.filterList.setAdapter(adapter);
        // Lets the list skip re-measuring itself when adapter content changes.
        viewBinding.filterList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        viewBinding.filterList.setLayoutManager(layoutManager);
        // The cache is sized to all 22 filters, so items scrolled off screen are kept instead of
        // being rebound.
        viewBinding.filterList.setItemViewCacheSize(filters.size());

        // Seven transitions, each with a preview drawable, a localized label and a TransitionType.
        // GRADIENT comes first, matching the default transferType.
        LinkedList<TransferItem> transfer = new LinkedList<>();
        transfer.add(new TransferItem(R.drawable.transition_gradient, getString(R.string.transition_gradient), TransitionType.GRADIENT));
        transfer.add(new TransferItem(R.drawable.transition_left, getString(R.string.transition_left), TransitionType.HORIZONTAL_TRANS_LEFT));
        transfer.add(new TransferItem(R.drawable.transition_right, getString(R.string.transition_right), TransitionType.HORIZONTAL_TRANS_RIGHT));
        transfer.add(new TransferItem(R.drawable.transition_top, getString(R.string.transition_top), TransitionType.VERTICAL_TRANS_UP));
        transfer.add(new TransferItem(R.drawable.transition_bottom, getString(R.string.transition_bottom), TransitionType.VERTICAL_TRANS_DOWN));
        transfer.add(new TransferItem(R.drawable.transition_zoom_in, getString(R.string.transition_zoom_in), TransitionType.SCALE_IN));
        transfer.add(new TransferItem(R.drawable.transition_zoom_out, getString(R.string.transition_zoom_out), TransitionType.SCALE_OUT));

        // Transition selections go to a SlideShowDispatcher with code 0.
        SlideshowPanelAdapter transferAdapter = new SlideshowPanelAdapter(this, transfer, new SlideShowDispatcher(this, 0));
        viewBinding.transitionList.setAdapter(transferAdapter);
        viewBinding.transitionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Each control gets its own SlideShowClickListener code from 0 to 10, which picks its
        // action. Note that closeMusicButton, set last, uses code 1.
        viewBinding.exportButton.setOnClickListener(new SlideShowClickListener(this, 0));
        viewBinding.playerContainer.setOnClickListener(new SlideShowClickListener(this, 2));
        viewBinding.selectAudioButton.setOnClickListener(new SlideShowClickListener(this, 3));
        viewBinding.removeAudioButton.setOnClickListener(new SlideShowClickListener(this, 4));
        viewBinding.backButton.setOnClickListener(new SlideShowClickListener(this, 5));
        viewBinding.filterTab.setOnClickListener(new SlideShowClickListener(this, 6));
        viewBinding.transitionTab.setOnClickListener(new SlideShowClickListener(this, 7));
        viewBinding.musicTab.setOnClickListener(new SlideShowClickListener(this, 8));
        viewBinding.closeTransitionButton.setOnClickListener(new SlideShowClickListener(this, 9));
        viewBinding.closeFilterButton.setOnClickListener(new SlideShowClickListener(this, 10));

        viewBinding.closeMusicButton.setOnClickListener(new SlideShowClickListener(this, 1));

        // Copies the raw list, casting each entry to a path string.
        ArrayList<String> photoPaths = new ArrayList();

        for (int index = 0; index < selectedPhotos.size(); index++) {
            photoPaths.add((String) selectedPhotos.get(index));
        }

        // Sized to the path count, so adding the photos never grows the list.
        ArrayList<SimplePhotoData> photos = new ArrayList(photoPaths.size());
        int position = 0;

        // The count is read once before the loop; the list is not changed inside it.
        for (int count = photoPaths.size(); position < count; ++position) {
            String path = photoPaths.get(position);
            // Each photo is created from this context and its path.
            photos.add(new SimplePhotoData(this, path));
        }

        // The player keeps this source through mediaConfig, and setAudioUri rebuilds from it, so
        // the photo set stays the same for the rest of the screen.
        PhotoSource photoSource = new PhotoSource(photos);
        // Before the player gets a new movie it is released. Any chosen audio is applied after
        // setMovie and before start.
        if (player == null) {
            this.mediaConfig = MiscHelpers.buildSlideshowMovie(photoSource, this.transferType);
            player.setMovie(this.mediaConfig);
            player.start();
        } else if (player != null) {
            player.release();
            this.mediaConfig = MiscHelpers.buildSlideshowMovie(photoSource, this.transferType);
            player.setMovie(this.mediaConfig);

            // On first setup this is still the field's initial null, so no audio is set unless it
            // was assigned earlier.
            Uri uri = this.audioUri;
            if (uri != null) player.setAudio(this, uri);

            // Replaces the code-3 callback set during controller setup.
            player.callback = new SlideShowDispatcher(this, 4);
            player.start();
        }

    }

    @Override
    public final void onPlaybackStarted() {
        viewBinding.playIcon.setImageResource(R.drawable.ic_pause_circle);
        fadeInPlayIcon();
    }

    @Override
    public final void onPlaybackPaused() {
        // Starts a 1 ms animation to full opacity, which replaces any fade still running on the
        // icon's alpha. The play image then shows at once.
        viewBinding.playIcon.animate().alpha(1f).setDuration(1).start();
        viewBinding.playIcon.setImageResource(R.drawable.ic_play_circle);
    }

    @Override
    public final void onPlaybackResumed() {
        viewBinding.playIcon.setImageResource(R.drawable.ic_pause_circle);
        fadeInPlayIcon();
    }

    @Override
    public final void onProgressChanged(int position) {
        int durationMs = mediaConfig.duration;
        viewBinding.currentTimeText.setText(AppUtils.formatTime(position));
        viewBinding.totalTimeText.setText(AppUtils.formatTime(durationMs));
        int progress = position * 100 / durationMs;
        viewBinding.progressBar.setProgressPercentage(progress, false);
    }

    @Override
    public final void onPlaybackCompleted() {
    }

    @Override
    public final void onBackPressed() {
        AppPreferences.countBackPress(this);
        if (AppPreferences.getBoolean("back_ads_status")) {
            SlideShowController controller = player;
            if (controller != null) {
                controller.pause();
            }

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
        if (adView != null) adView.pause();

        SlideShowController player = this.player;
        if (player != null) player.pause();

    }


    /**
     * Animates the play icon to full opacity over 1000 ms, slowing down toward the end. A
     * DispatchRunnable with code 20 is attached as the end action for when the animation ends.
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
     * Recolors only the direct children of the layout, not nested ones. Image children get an
     * SRC_IN color filter, which keeps their shape and replaces their color; text children get a
     * new text color. For example, a tab holding an icon and a label has both recolored to the
     * same resource color.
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
     * Requires that setUpScreen has already created the player and mediaConfig. A null uri is
     * allowed: the movie is rebuilt and restarted with no audio.
     */
    public final void setAudioUri(Uri uri) {
        audioUri = uri;
        // The player is released before the new movie is set, and audio is applied only after
        // setMovie.
        player.release();

        // The right-hand side still reads the previous movie's source before the field is
        // reassigned, so the same photos are rebuilt using the current transferType.
        this.mediaConfig = MiscHelpers.buildSlideshowMovie(mediaConfig.source, transferType);

        player.setMovie(mediaConfig);

        if (audioUri != null) {
            player.setAudio(this, audioUri);
        }
        // Replaces whatever dispatch callback was set before with code 5, before starting.
        player.callback = new SlideShowDispatcher(this, 5);
        player.start();


    }

    /**
     * First resets all three tabs to the menu text color, then acts on the code: 1 shows the
     * filter panel, 2 the transition panel and 3 the music panel. Each of these hides the other
     * two panels and tints only the chosen tab. Any other value leaves every tab untinted and
     * every panel's visibility unchanged.
     */
    public final void updateTabHighlight(int selectedTab) {

        // default state
        tintChildren(viewBinding.transitionTab, R.color.menu_text_color);
        tintChildren(viewBinding.musicTab, R.color.menu_text_color);
        tintChildren(viewBinding.filterTab, R.color.menu_text_color);

        if (selectedTab == 1) {
            viewBinding.transitionPanel.setVisibility(View.GONE);
            viewBinding.musicPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.VISIBLE);
            tintChildren(viewBinding.filterTab, R.color.slideshow_tab_selected);

        } else if (selectedTab == 2) {
            viewBinding.transitionPanel.setVisibility(View.VISIBLE);
            viewBinding.musicPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.GONE);
            tintChildren(viewBinding.transitionTab, R.color.slideshow_tab_selected);

        } else if (selectedTab == 3) {
            viewBinding.musicPanel.setVisibility(View.VISIBLE);
            viewBinding.transitionPanel.setVisibility(View.GONE);
            viewBinding.filterPanel.setVisibility(View.GONE);
            tintChildren(viewBinding.musicTab, R.color.slideshow_tab_selected);
        }
    }


}
