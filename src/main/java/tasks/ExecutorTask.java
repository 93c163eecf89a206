package tasks;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.OnDataLoadListener;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.SimplePhotoData;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Video;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.FullScreenAdCallback;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.CreationActivity;
import com.google.android.gms.internal.ads.RewardedExportCallback;

import java.util.ArrayList;

import app.media.FileConstants;
import app.media.MediaQueryConstants;
import app.support.DispatchRunnable;
import app.template.TemplateStore;
import storage.DatabaseHolder;

/**
 * One Runnable for several small jobs; {@code kind} picks the job, {@code owner} and {@code arg}
 * are its two inputs.
 * <ul>
 * <li>19: SimplePhotoData (owner) decodes its bitmap for the OnDataLoadListener (arg).</li>
 * <li>21: reads the saved videos (Movies/BrinoLia) for CreationActivity (owner) and posts the list
 * to the screen through the main-thread Handler (arg).</li>
 * <li>25: after a rewarded ad earned its reward (FullScreenAdCallback owner), closes the wait
 * dialog (arg) and opens the editor's export dialog.</li>
 * <li>23, 27: the editor (23) or the preview (27) unpacked the archive of the template (arg):
 * the template table records it as downloaded.</li>
 * </ul>
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ExecutorTask(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public ExecutorTask(int kind, Object owner, Object arg) {
        this(owner, kind, arg);
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                SimplePhotoData.loadData((SimplePhotoData) owner, (OnDataLoadListener) arg);
                return;
            case 21: {
                CreationActivity activity = (CreationActivity) owner;
                activity.items = querySavedVideos(activity.getContentResolver());
                ((Handler) arg).post(new DispatchRunnable(16, activity));
                return;
            }
            case 25: {
                RewardedExportCallback rewardLoad = (RewardedExportCallback) ((FullScreenAdCallback) owner).payload;
                Dialog dialog = (Dialog) arg;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                rewardLoad.activity.showExportDialog();
                return;
            }
            case 23:
            case 27:
                // The preview (27) or the editor (23) has unpacked the template's archive.
                markDownloaded((android.content.Context) owner, (TemplateModel) arg);
                return;
            case 28: {
                // The saved video opens in the preview; owner is the activity, arg the file path.
                android.app.Activity activity = (android.app.Activity) owner;
                activity.startActivity(new android.content.Intent(activity,
                        com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.VideoPreviewActivity.class)
                        .putExtra("_video_path", (String) arg));
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }

    /**
     * Records in the template table that the template's archive, which holds its preview (the
     * Lottie JSON) and its resources, is downloaded, so the preview and the editor use the unpacked
     * files next time.
     */
    private static void markDownloaded(android.content.Context context, TemplateModel template) {
        TemplateStore store = DatabaseHolder.get(context).database.templateStore();
        TemplateDatabaseModel row = store.getTemplateById(template.getId());
        if (row == null) {
            row = new TemplateDatabaseModel();
            row.setId(template.getId());
        }
        row.setCatId(template.getCatId());
        row.setTitle(template.getTitle());
        row.setDownloadPreview(true);
        row.setDownloadResource(true);
        store.saveTemplate(row);
    }

    /** The app's saved videos, newest first. */
    private static ArrayList<Video> querySavedVideos(ContentResolver resolver) {
        ArrayList<Video> videos = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection;
        String folder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // moviesPath is the relative "Movies/BrinoLia" here.
            selection = MediaStore.Video.Media.RELATIVE_PATH + " LIKE ?";
            folder = FileConstants.moviesPath + "%";
        } else {
            selection = MediaStore.Video.Media.DATA + " LIKE ?";
            folder = FileConstants.legacyMoviesPath + "%";
        }
        synchronized (MediaQueryConstants.lock) {
            Cursor cursor = resolver.query(collection, MediaQueryConstants.mediaColumns, selection, new String[] {folder}, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return videos;
            }
            try {
                while (cursor.moveToNext()) {
                    // The columns in mediaColumns order: id, data, title, size, duration, mime type.
                    videos.add(new Video(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getString(5)));
                }
            } finally {
                cursor.close();
            }
        }
        return videos;
    }
}
