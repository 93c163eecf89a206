/*
 * Holds the picker screen's views in final fields set once by the constructor. Unlike the other
 * bindings it does not implement ViewBinding, so callers reach the root through the root field,
 * not through getRoot.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the two photo pickers (activity_pick_image_slide_show, variant 1, and
 * activity_gallery, variant 0), which have the same views. The list shows the albums and then
 * the chosen album's photos.
 */
public final class ActivityPickImageSlideShowOrGalleryBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ImageView backButton;
    public final LinearLayout nextButton;
    public final RecyclerView selectedRecyclerView;
    public final TextView countText;
    /**
     * The same views exist in both layouts, so only code that reads variant can tell which screen
     * filled these fields.
     */
    public final int variant;

    /**
     * The constructor only stores its arguments and checks none of them, so a null view reaches
     * whoever reads that field.
     */
    public ActivityPickImageSlideShowOrGalleryBinding(LinearLayout root, FrameLayout adContainer, RecyclerView recyclerView,
                                                      TextView titleText, ImageView backButton, LinearLayout nextButton,
                                                      RecyclerView selectedRecyclerView, TextView countText, int variant) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.selectedRecyclerView = selectedRecyclerView;
        this.countText = countText;
        this.variant = variant;
    }
}
