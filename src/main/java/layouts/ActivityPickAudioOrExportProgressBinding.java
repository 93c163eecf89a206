/*
 * Serves two layouts from one class. The public constructor wraps the audio picker's existing
 * views, while inflate builds the export progress dialog in code through the private constructor.
 * Each constructor fills only its own layout's fields and sets the others to null; root and
 * adContainer are the only fields both share. Callers must therefore read only the fields that
 * belong to the layout they obtained.
 */
package layouts;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/**
 * Two view sets under one name: the audio picker screen (activity_pick_audio: ad frame, audio
 * list, back button, title), and the progress dialog of the slideshow and video exports (ad
 * frame, close button, progress text and bar), which {@link #inflate} builds.
 */
public final class ActivityPickAudioOrExportProgressBinding {
    /**
     * Typed ViewGroup because it holds a LinearLayout for the picker and a ConstraintLayout for
     * the dialog.
     */
    public final ViewGroup root;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView closeButton;
    public final TextView progressText;
    public final RoundedProgressBar progressBar;

    /** The audio picker's views. */
    public ActivityPickAudioOrExportProgressBinding(LinearLayout root, FrameLayout adFrame, RecyclerView audioRecyclerView,
                                                    ImageView backButton, TextView titleText) {
        this.root = root;
        this.adContainer = adFrame;
        this.recyclerView = audioRecyclerView;
        this.backButton = backButton;
        this.titleText = titleText;
        // The dialog-only views are null for the picker.
        this.closeButton = null;
        this.progressText = null;
        this.progressBar = null;
    }

    private ActivityPickAudioOrExportProgressBinding(ConstraintLayout root, FrameLayout adContainer, ImageView closeButton,
                                                     TextView progressText, RoundedProgressBar progressBar) {
        this.root = root;
        this.adContainer = adContainer;
        // The picker-only views are null for the dialog.
        this.recyclerView = null;
        this.backButton = null;
        this.titleText = null;
        this.closeButton = closeButton;
        this.progressText = progressText;
        this.progressBar = progressBar;
    }

    /** Builds the export progress dialog: the ad on top, then the percentage, the bar and close. */
    public static ActivityPickAudioOrExportProgressBinding inflate(LayoutInflater inflater) {
        // All views take the inflater's context, so they get that context's theme. Nothing is
        // attached to a parent here, and the caller places root.
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // Full width, with the height wrapping the column, so the dialog is only as tall as its
        // contents.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // The column gets 16 dp of padding on every side, converted to pixels for the current
        // density.
        int padding = dp(context, 16);
        column.setPadding(padding, padding, padding, padding);
        root.addView(column, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout adContainer = new FrameLayout(context);
        column.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView progressText = new TextView(context);
        // Shows 0 % until progress is reported.
        progressText.setText("0 %");
        progressText.setGravity(Gravity.CENTER);
        column.addView(progressText);
        RoundedProgressBar progressBar = new RoundedProgressBar(context);
        // The bar spans the column's width at a fixed height of 16 dp.
        column.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 16)));
        ImageView closeButton = new ImageView(context);
        // A platform drawable, so no app resource is needed.
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        column.addView(closeButton, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        return new ActivityPickAudioOrExportProgressBinding(root, adContainer, closeButton, progressText, progressBar);
    }

    /**
     * Converts dp to pixels with the context's display metrics and truncates the result. For
     * example, 16 dp gives 32 px at density 2.0 and 24 px at density 1.5, and 40 dp gives 60 px at
     * 1.5.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
