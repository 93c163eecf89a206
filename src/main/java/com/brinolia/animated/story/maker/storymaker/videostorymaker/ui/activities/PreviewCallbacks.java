/*
 * Gathers PreviewActivity's callbacks in one object: unpacking a downloaded template archive,
 * reacting to a download check, retrying, supplying Lottie image bitmaps and handling an activity
 * result. The archive handler and the download check agree on one folder,
 * externalCacheDir/Render/<template title>, so the title alone decides where a template's files
 * live. After unpacking, background task 27 is started with the template and prepareMedia is
 * called with the folder. The download check posts either a PreviewSetupRunnable for that folder
 * or a PreviewAnimationRunnable to the UI thread.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.media.AppUtils;

public final class PreviewCallbacks implements result.CloseListener, ActivityResultCallback, callbacks.TemplateArchiveCallback, callback.ResultCallback, ImageAssetDelegate {

    public final PreviewActivity activity;

    @Override
    public final void onArchiveDownloaded(final File file) {
        final String title = activity.template.getTitle();
        // The folder name comes straight from the template title; for example, title "Love" gives
        // <externalCache>/Render/Love.
        final File outputDir = new File(new File(activity.getExternalCacheDir(), "Render"), title);
        if (outputDir.exists()) {
            // File.delete removes only a file or an empty folder; its result is printed, and
            // extraction proceeds either way.
            final boolean deleted = outputDir.delete();
            System.out.println(deleted);
        }
        try (final ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            // One 8192-byte buffer is reused for every entry in the archive.
            final byte[] buffer = new byte[8192];
            while (true) {
                final ZipEntry entry = zipInputStream.getNextEntry();
                if (entry == null) {
                    break;
                }
                final File entryFile = new File(outputDir, entry.getName());
                // entries must not resolve outside the output directory
                final String outputPath = outputDir.getCanonicalPath();
                final String entryPath = entryFile.getCanonicalPath();
                // Appending File.separator stops a sibling name from matching as a prefix: with
                // outputPath ending in Render/Love, an entry resolving to Render/Lovely fails the
                // check, and so does "../x", which resolves to Render/x.
                if (!entryPath.equals(outputPath) && !entryPath.startsWith(outputPath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                File entryDir;
                if (entry.isDirectory()) {
                    entryDir = entryFile;
                }
                else {
                    entryDir = entryFile.getParentFile();
                }
                // mkdirs returns false when the folder already exists, so isDirectory is checked
                // first; only a real failure throws, and the outer catch turns it into the user
                // message.
                if (entryDir != null && !entryDir.isDirectory() && !entryDir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + entryDir.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                // a failed entry is logged and ends the extraction through the outer catch
                try (FileOutputStream fileOutputStream = new FileOutputStream(entryFile)) {
                    while (true) {
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each inner loop copies exactly one entry.
                        final int count = zipInputStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, count);
                    }
                }
                catch (final Exception e) {
                    Log.d("unZipException_file__", "" + e);
                    throw e;
                }
            }
            // The archive is deleted only after every entry has been written; on any failure it is
            // kept and the outer catch shows a message instead.
            Log.d("Zip", "" + file.delete());
            final TemplateModel template = this.activity.template;
            // A new single-thread executor is created on every call and shut down after its task.
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new tasks.ExecutorTask(activity, 27, template));
            executorService.shutdown();
            // prepareMedia runs on the calling thread right after task 27 is handed off, without
            // waiting for that task.
            this.activity.prepareMedia(outputDir);

        }
        catch (final Exception e) {
            Log.d("unZipException_file__", "" + e);
            AppUtils.showMessage(activity, activity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
        }
    }

    @Override
    public final void onResult(final boolean downloaded) {
        final PreviewActivity activity = this.activity;
        // true with a non-empty folder sets up from that folder; true with a missing or empty
        // folder posts action 1, and false posts action 2, both of which PreviewAnimationRunnable
        // routes to checkAndPlay.
        if (downloaded) {
            final File file = new File(new File(activity.getExternalCacheDir(), "Render"), activity.template.getTitle());
            if (file.exists()) {
                // listFiles returns null when the path is not a readable folder, so null and zero
                // length are both treated as empty.
                final File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    activity.runOnUiThread(new PreviewSetupRunnable(activity, file, 0));
                    return;
                }
            }
            activity.runOnUiThread(new PreviewAnimationRunnable(activity, 1));
        }
        else {
            activity.runOnUiThread(new PreviewAnimationRunnable(activity, 2));
        }
    }

    @Override
    public final void onRetry() {
        // A retry restarts from loading the template details rather than resuming a partial step.
        activity.loadTemplateDetails();
    }

    @Override
    public final Bitmap fetchBitmap(final LottieImageAsset lottieImageAsset) {
        final PreviewActivity activity = this.activity;
        Bitmap bitmap = null;
        try {
            // The Lottie asset id is the key into assetMap; a missing entry or a failed cast
            // throws, which is printed, and the method then returns null.
            bitmap = ((AssetModel) activity.assetMap.get(lottieImageAsset.getId())).getBitmap();
            ((LottieAnimationView)activity.binding.animationView).updateBitmap(lottieImageAsset.getId(), bitmap);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public final void onActivityResult(final Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        final PreviewActivity activity = this.activity;
        // -1 is Activity.RESULT_OK; an interstitial is shown only when countCrop also returns
        // true.
        if (activityResult.getResultCode() == -1 && AppPreferences.countCrop()) {
            AppPreferences.showInterstitial(activity);
        }
    }

    public PreviewCallbacks(final PreviewActivity activity) {
        super();
        this.activity = activity;
    }
}
