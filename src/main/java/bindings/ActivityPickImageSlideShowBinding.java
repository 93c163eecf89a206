package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the two photo pickers (activity_pick_image_slide_show, variant 1, and
 * activity_gallery, variant 0), which have the same views. The gallery reads some of them under
 * other names: adContainer, albumList / imageRecycler, doneButton, selectedList, counterText; the
 * slideshow picker also reads albumTitle and imageList.
 */
public final class ActivityPickImageSlideShowBinding {
    public final LinearLayout root;
    public final FrameLayout adFrame;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ImageView backButton;
    public final LinearLayout nextButton;
    public final RecyclerView selectedRecyclerView;
    public final TextView countText;
    public final int variant;

    public final FrameLayout adContainer;
    public final RecyclerView albumList;
    public final RecyclerView imageRecycler;
    public final RecyclerView imageList;
    public final TextView albumTitle;
    public final LinearLayout doneButton;
    public final RecyclerView selectedList;
    public final TextView counterText;

    public ActivityPickImageSlideShowBinding(LinearLayout root, FrameLayout adFrame, RecyclerView recyclerView,
                                             TextView titleText, ImageView backButton, LinearLayout nextButton,
                                             RecyclerView selectedRecyclerView, TextView countText, int variant) {
        this.root = root;
        this.adFrame = adFrame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.selectedRecyclerView = selectedRecyclerView;
        this.countText = countText;
        this.variant = variant;

        this.adContainer = adFrame;
        this.albumList = recyclerView;
        this.imageRecycler = recyclerView;
        this.imageList = recyclerView;
        this.albumTitle = titleText;
        this.doneButton = nextButton;
        this.selectedList = selectedRecyclerView;
        this.counterText = countText;
    }
}
