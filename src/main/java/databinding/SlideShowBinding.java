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
 * The views of the slideshow editor (activity_slide_show). Some views are read under a second
 * name: the music panel is the audio layout, the header text shows the audio title, the first
 * card removes the audio, the play icon is the view that fades; each bottom panel is the layout
 * its close icon hides (left icon: filters, middle icon: music, right icon: transitions).
 */
public final class SlideShowBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout musicPanel;
    public final ImageView backButton;
    public final TextView currentTimeText;
    public final LinearLayout exportButton;
    public final LinearLayout filterTab;
    public final LinearLayout filterPanel;
    public final RecyclerView filterList;
    public final TextView headerText;
    public final GLTextureView textureView;
    public final ImageView leftIcon;
    public final ImageView middleIcon;
    public final ImageView rightIcon;
    public final LinearLayout musicTab;
    public final ImageView playIcon;
    public final RelativeLayout playerContainer;
    public final RoundedProgressBar progressBar;
    public final MaterialCardView primaryCard;
    public final MaterialCardView secondaryCard;
    public final TextView totalTimeText;
    public final LinearLayout transferTab;
    public final LinearLayout transferPanel;
    public final RecyclerView transferList;

    public final LinearLayout audioLayout;
    public final TextView audioTitle;
    public final MaterialCardView removeAudioButton;
    public final ImageView fadeView;
    public final LinearLayout noticeLayout;
    public final LinearLayout hintLayout;
    public final LinearLayout tipLayout;

    public SlideShowBinding(LinearLayout root, FrameLayout adContainer, LinearLayout musicPanel,
                            ImageView backButton, TextView currentTimeText, LinearLayout exportButton,
                            LinearLayout filterTab, LinearLayout filterPanel, RecyclerView filterList,
                            TextView headerText, GLTextureView textureView, ImageView leftIcon,
                            ImageView middleIcon, ImageView rightIcon, LinearLayout musicTab,
                            ImageView playIcon, RelativeLayout playerContainer, RoundedProgressBar progressBar,
                            MaterialCardView primaryCard, MaterialCardView secondaryCard, TextView totalTimeText,
                            LinearLayout transferTab, LinearLayout transferPanel, RecyclerView transferList) {
        this.root = root;
        this.adContainer = adContainer;
        this.musicPanel = musicPanel;
        this.backButton = backButton;
        this.currentTimeText = currentTimeText;
        this.exportButton = exportButton;
        this.filterTab = filterTab;
        this.filterPanel = filterPanel;
        this.filterList = filterList;
        this.headerText = headerText;
        this.textureView = textureView;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.musicTab = musicTab;
        this.playIcon = playIcon;
        this.playerContainer = playerContainer;
        this.progressBar = progressBar;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.totalTimeText = totalTimeText;
        this.transferTab = transferTab;
        this.transferPanel = transferPanel;
        this.transferList = transferList;

        this.audioLayout = musicPanel;
        this.audioTitle = headerText;
        this.removeAudioButton = primaryCard;
        this.fadeView = playIcon;
        this.noticeLayout = filterPanel;
        this.hintLayout = musicPanel;
        this.tipLayout = transferPanel;
    }
}
