package workers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.RatioModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dialogs.NoticeDialog;

/**
 * Background job of the story editor: kind 1 puts the photos the user picked and cropped (one
 * RatioModel per template image: the image id, its size and the cropped file) into the template.
 * Each file is decoded at the image's size and replaces that image's bitmap; on the main thread the
 * animation, the export drawable and the image strip are updated and the wait dialog is closed.
 */
public final class AssetImportTask implements Runnable {
    public final EditStoryActivity activity;
    public final Map<?, ?> selection;
    public final Handler mainHandler;
    public final NoticeDialog dialog;
    public final int kind;

    public AssetImportTask(EditStoryActivity activity, Map<?, ?> selection, Handler mainHandler, NoticeDialog dialog,
                           int kind) {
        this.activity = activity;
        this.selection = selection;
        this.mainHandler = mainHandler;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 is handled. Any other kind throws on the worker thread before decoding
        // anything, so no main-thread step is posted.
        if (kind != 1) {
            throw new IllegalStateException("Unknown import kind " + kind);
        }
        // Keeps the selection's order. If an image id repeats, the later bitmap replaces the
        // earlier one.
        LinkedHashMap<String, Bitmap> decoded = new LinkedHashMap<>();
        if (selection != null) {
            for (Object value : selection.values()) {
                // Every value must be a RatioModel. The cast is outside the try, so it is not
                // covered by the per-photo catch.
                RatioModel ratio = (RatioModel) value;
                try {
                    Bitmap bitmap = decode(ratio.getImageUrl(), ratio.getWidth(), ratio.getHeight());
                    if (bitmap != null) {
                        decoded.put(ratio.getImageId(), bitmap);
                    }
                } catch (RuntimeException e) {
                    // One unreadable photo leaves its template image as it was.
                    Log.e("AssetImportTask", "Cannot import " + ratio.getImageUrl(), e);
                }
            }
        }
        // Views and assets are touched only on the main thread. The dialog is closed there even
        // when no photo was decoded.
        mainHandler.post(() -> apply(decoded));
    }

    private void apply(Map<String, Bitmap> decoded) {
        for (Map.Entry<String, Bitmap> entry : decoded.entrySet()) {
            AssetModel asset = activity.assets.get(entry.getKey());
            if (asset != null) {
                asset.setBitmap(entry.getValue());
            }
            // The view and the export drawable are updated even for an id missing from
            // activity.assets.
            activity.binding.lottieView.updateBitmap(entry.getKey(), entry.getValue());
            if (activity.lottieDrawable != null) {
                activity.lottieDrawable.updateBitmap(entry.getKey(), entry.getValue());
            }
        }
        RecyclerView.Adapter<?> adapter = activity.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Decodes the file scaled to exactly width x height (the template image's size). */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the file's size, without pixels, to choose the sample size.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Doubles the sample while halving again keeps both sides at least the target. For
        // example, 4000x3000 to 1080x1080 gives sample 2 (2000x1500), because 4 would give 1000 <
        // 1080.
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width
                && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Returns the bitmap as decoded when the file is unreadable (null), when the target size
        // is not positive, or when it already matches.
        if (bitmap == null || width <= 0 || height <= 0
                || bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // Scales to the exact size, so the aspect ratio is not kept. The 2000x1500 example ends as
        // 1080x1080.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The scaling call can return the same object. Only a separate source bitmap is recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
