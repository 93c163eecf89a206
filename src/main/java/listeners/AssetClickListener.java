package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.DashboardActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GalleryActivity;

import java.util.ArrayList;
import java.util.Map;

import app.dialogs.SaveVideoDialog;
import app.media.AppUtils;
import app.picker.MultiTypeAdapter;

/**
 * One click listener for several buttons; {@code kind} picks the action and the type of
 * {@code target}:
 * <ul>
 * <li>4: an image slot in the editor's asset strip (MultiTypeAdapter): pick new photos for all the
 * template's image slots in the gallery;</li>
 * <li>5, 7: a screen's back button (the activity);</li>
 * <li>6: the intro's action button (IntroActivity): on to the dashboard;</li>
 * <li>8: the update notice (NoticeDialog): the app's store page;</li>
 * <li>9: the template download dialog's close button (VideoExportDialog);</li>
 * <li>10: the export dialog's close button (SaveVideoDialog): stops the export.</li>
 * </ul>
 */
public final class AssetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AssetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                // The adapter's context must be the EditStoryActivity, or this cast throws
                // ClassCastException.
                EditStoryActivity activity = (EditStoryActivity) adapter.context;
                ArrayList<RatioModel> slots = new ArrayList<>();
                // One RatioModel per image slot: its key with the asset's width and height, in the
                // map's iteration order.
                for (Map.Entry<String, AssetModel> entry : ((Map<String, AssetModel>) adapter.items).entrySet()) {
                    AssetModel asset = entry.getValue();
                    slots.add(new RatioModel(entry.getKey(), asset.getWidth(), asset.getHeight()));
                }
                // The count always equals the list size; a template with no slots sends 0 and an
                // empty list. The list goes as a Serializable extra, so every RatioModel must be
                // serializable.
                Intent intent = new Intent(activity, GalleryActivity.class)
                        .putExtra("_number_images", slots.size())
                        .putExtra("_select_image_ratio", slots);
                // The picked photos come back through the activity's pickerLauncher callback.
                activity.pickerLauncher.launch(intent);
                return;
            }
            case 6: {
                AppCompatActivity activity = (AppCompatActivity) target;
                activity.startActivity(new Intent(activity, DashboardActivity.class));
                // Finishing removes the intro, so back from the dashboard does not return to it.
                activity.finish();
                return;
            }
            case 8: {
                Dialog dialog = (Dialog) target;
                AppUtils.openPlayStorePage(dialog.getContext());
                return;
            }
            case 9:
                ((Dialog) target).dismiss();
                return;
            case 10: {
                SaveVideoDialog dialog = (SaveVideoDialog) target;
                // Either may still be null if the export has not started. interrupt only asks the
                // thread to stop; the dialog closes without waiting for it.
                if (dialog.exporter != null && dialog.exporter.thread != null) {
                    dialog.exporter.thread.interrupt();
                }
                dialog.dismiss();
                return;
            }
            // Every kind not handled above lands here, so target must then be an
            // AppCompatActivity.
            default:
                // 5 and 7: back.
                ((AppCompatActivity) target).onBackPressed();
        }
    }
}
