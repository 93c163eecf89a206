/*
 * Groups the slideshow editor's views into final fields set once by the constructor. Unlike the
 * other bindings, it does not implement ViewBinding and has no getRoot, so callers read root
 * directly. The tab fields come in triples that match each tab to its panel and close button:
 * filterTab, filterPanel and closeFilterButton; transitionTab, transitionPanel and
 * closeTransitionButton; musicTab, musicPanel and closeMusicButton.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.slideshow.render.GLTextureView;
import com.google.android.material.card.MaterialCardView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * The views of the slideshow editor (activity_slide_show): the preview, its times and progress,
 * and the three tabs (filters, transitions, music), each with its bottom panel and the panel's
 * close button.
 */
public final class ActivitySlideShowBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout musicPanel;
    public final ImageView backButton;
    /**
     * Together with totalTimeText, this shows the preview's elapsed and full length beside the
     * progress bar.
     */
    public final TextView currentTimeText;
    public final LinearLayout exportButton;
    public final LinearLayout filterTab;
    public final LinearLayout filterPanel;
    /**
     * Lists the filter choices. transitionList does the same for transitions.
     */
    public final RecyclerView filterList;
    /** The chosen song's title. */
    public final TextView audioTitle;
    /**
     * The preview surface, typed as the project's own GL texture view rather than a platform view.
     */
    public final GLTextureView textureView;
    public final ImageView closeFilterButton;
    public final ImageView closeMusicButton;
    public final ImageView closeTransitionButton;
    public final LinearLayout musicTab;
    /** The play icon over the preview, which fades. */
    public final ImageView playIcon;
    public final RelativeLayout playerContainer;
    public final RoundedProgressBar progressBar;
    /**
     * Adding and removing music are separate cards, so either can be shown or hidden
     * independently.
     */
    public final MaterialCardView removeAudioButton;
    public final MaterialCardView selectAudioButton;
    public final TextView totalTimeText;
    public final LinearLayout transitionTab;
    public final LinearLayout transitionPanel;
    public final RecyclerView transitionList;

    /**
     * Takes twenty-four views in the same order as the field declarations and stores them
     * unchecked. Many parameters share a type; for example, musicPanel, exportButton, filterTab
     * and filterPanel are all LinearLayouts. A swapped argument therefore compiles and only shows
     * up as the wrong view reacting at run time, so the call site must keep this exact order.
     */
    public ActivitySlideShowBinding(LinearLayout root, FrameLayout adContainer, LinearLayout musicPanel,
                                    ImageView backButton, TextView currentTimeText, LinearLayout exportButton,
                                    LinearLayout filterTab, LinearLayout filterPanel, RecyclerView filterList,
                                    TextView audioTitle, GLTextureView textureView, ImageView closeFilterButton,
                                    ImageView closeMusicButton, ImageView closeTransitionButton, LinearLayout musicTab,
                                    ImageView playIcon, RelativeLayout playerContainer, RoundedProgressBar progressBar,
                                    MaterialCardView removeAudioButton, MaterialCardView selectAudioButton, TextView totalTimeText,
                                    LinearLayout transitionTab, LinearLayout transitionPanel, RecyclerView transitionList) {
        this.root = root;
        this.adContainer = adContainer;
        this.musicPanel = musicPanel;
        this.backButton = backButton;
        this.currentTimeText = currentTimeText;
        this.exportButton = exportButton;
        this.filterTab = filterTab;
        this.filterPanel = filterPanel;
        this.filterList = filterList;
        this.audioTitle = audioTitle;
        this.textureView = textureView;
        this.closeFilterButton = closeFilterButton;
        this.closeMusicButton = closeMusicButton;
        this.closeTransitionButton = closeTransitionButton;
        this.musicTab = musicTab;
        this.playIcon = playIcon;
        this.playerContainer = playerContainer;
        this.progressBar = progressBar;
        this.removeAudioButton = removeAudioButton;
        this.selectAudioButton = selectAudioButton;
        this.totalTimeText = totalTimeText;
        this.transitionTab = transitionTab;
        this.transitionPanel = transitionPanel;
        this.transitionList = transitionList;
    }
}
