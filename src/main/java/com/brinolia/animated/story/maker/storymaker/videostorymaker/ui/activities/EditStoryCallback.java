/*
 * Multi-role callback for EditStoryActivity: template download, readiness check, dialog actions,
 * Lottie image lookup and picker result. A downloaded zip is extracted into the cache's
 * Render/<title> folder, then loaded. The readiness check loads an existing non-empty render
 * folder, or else asks the activity to ensure its assets. onContinue and onConfirmed carry out the
 * dialog actions. fetchBitmap serves Lottie images from the activity's assets map. A picker result
 * hands the selected slots to a background AssetImportTask behind a wait dialog.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.google.android.gms.internal.ads.RewardedExportCallback;
import com.google.android.gms.internal.ads.RewardedAd;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import callbacks.CloseListener;
import core.AdRequestBuilder;
import core.AdRequest;
import app.dialogs.NoticeDialog;
import app.media.AppUtils;
import callbacks.TemplateArchiveCallback;
import listeners.AcceptedResultListener;
import callback.ResultCallback;
import tasks.ExecutorTask;
import workers.AssetImportTask;

/**
 * One callback type covers several listener roles. Kind only affects onContinue; the other methods
 * ignore it.
 */
public final class EditStoryCallback implements CloseListener, AcceptedResultListener, ResultCallback, TemplateArchiveCallback, callbacks.ChoiceConfirmListener, ImageAssetDelegate {
    /**
     * Read only by onContinue: 1 loads the template, 2 finishes with RESULT_OK, and any other
     * value starts the rewarded-ad path.
     */
    public final int kind;
    public final EditStoryActivity activity;

    public EditStoryCallback(EditStoryActivity editStoryActivity, int kind) {
        this.kind = kind;
        this.activity = editStoryActivity;
    }

    @Override
    public final void onArchiveDownloaded(File file) {
        EditStoryActivity editStoryActivity = this.activity;
        String title = editStoryActivity.template.getTitle();
        File renderFolder = new File(new File(editStoryActivity.getExternalCacheDir(), "Render"), title);
        // File.delete removes only an empty directory, so an earlier folder with contents stays
        // and new entries are written over it.
        if (renderFolder.exists()) {
            System.out.println(renderFolder.delete());
        }
        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] buffer = new byte[8192];
            // The trailing separator stops a sibling such as Render/TitleX from passing the prefix
            // check for Render/Title.
            String renderPath = renderFolder.getCanonicalPath() + File.separator;
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry != null) {
                    File entryFile = new File(renderFolder, nextEntry.getName());
                    // entries that would land outside the render folder are skipped
                    if (!entryFile.getCanonicalPath().startsWith(renderPath)) {
                        continue;
                    }
                    // A directory entry creates itself, and a file entry creates its parent, so
                    // nested paths work even when the zip has no directory entries.
                    File parentFile = nextEntry.isDirectory() ? entryFile : entryFile.getParentFile();
                    // isDirectory is checked first, because mkdirs returns false for a folder that
                    // already exists.
                    if (parentFile != null && !parentFile.isDirectory() && !parentFile.mkdirs()) {
                        throw new FileNotFoundException("Failed to ensure directory: " + parentFile.getAbsolutePath());
                    }
                    if (!nextEntry.isDirectory()) {
                        // a failed entry is logged and ends the extraction through the outer catch
                        try (FileOutputStream fileOutputStream = new FileOutputStream(entryFile)) {
                            while (true) {
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive, so each loop copies exactly one entry.
                                int read = zipInputStream.read(buffer);
                                if (read != -1) {
                                    fileOutputStream.write(buffer, 0, read);
                                } else {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.d("unZipException_file__", "" + e);
                            throw e;
                        }
                    }
                } else {
                    // getNextEntry returned null, so the archive is fully extracted. The zip is
                    // deleted, ExecutorTask kind 23 runs for the template on a one-off thread, and
                    // the render folder is loaded.
                    Log.d("Zip", "" + file.delete());
                    TemplateModel template = editStoryActivity.template;
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new ExecutorTask(editStoryActivity, 23, template));
                    // shutdown lets the queued task finish, then ends the thread.
                    executor.shutdown();
                    editStoryActivity.loadRender(renderFolder);
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("unZipException_file__", "" + e);
            AppUtils.showMessage(editStoryActivity, editStoryActivity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
        }
    }

    @Override
    public final void onResult(boolean isReady) {
        EditStoryActivity editStoryActivity = this.activity;
        editStoryActivity.getClass();
        if (isReady) {
            File renderRoot = new File(editStoryActivity.getExternalCacheDir(), "Render");
            File renderFolder = new File(renderRoot, editStoryActivity.template.getTitle());
            if (renderFolder.exists()) {
                File[] files = renderFolder.listFiles();
                // listFiles gives null for an unreadable folder, and an empty folder counts as
                // missing. Both cases fall through to EditStoryRunnable kind 1, which calls
                // ensureAssets.
                if (files != null && files.length > 0) {
                    editStoryActivity.runOnUiThread(new CompositionLoader(editStoryActivity, renderFolder, 0));
                    return;
                }
            }
            editStoryActivity.runOnUiThread(new EditStoryRunnable(editStoryActivity, 1));
        } else {
            // EditStoryRunnable kind 2 also calls ensureAssets, so the not-ready case ends the
            // same way as a missing folder.
            editStoryActivity.runOnUiThread(new EditStoryRunnable(editStoryActivity, 2));
        }
    }

    @Override
    public final void onContinue() {
        int kind = this.kind;
        EditStoryActivity editStoryActivity = this.activity;
        // Kind 1 loads the template, and kind 2 cleans up and returns RESULT_OK. Any other kind shows a
        // waiting dialog and loads a rewarded ad.
        switch (kind) {
            case 1: {
                editStoryActivity.loadTemplate();
                return;
            }
            case 2: {
                editStoryActivity.releaseResources();
                editStoryActivity.setResult(Activity.RESULT_OK, new Intent());
                editStoryActivity.finish();
                return;
            }
            default: {
                editStoryActivity.getClass();
                Dialog dialog = new NoticeDialog(editStoryActivity, 1);
                dialog.show();
                // A one-element array lets RewardedExportCallback change a flag that this method
                // created.
                boolean[] didEarn = {false};
                AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The ad unit id is the one ApiResponseCallback stored under _ads_reward_video.
                RewardedAd.load(editStoryActivity, AppPreferences.getString("_ads_reward_video"), adRequest, new RewardedExportCallback(editStoryActivity, dialog, didEarn, 1));
                return;
            }
        }
    }

    /** The confirm button of the ChoiceDialog (kinds 2 and 4) runs the same step. */
    @Override
    public final void onConfirmed() {
        onContinue();
    }

    @Override // com.airbnb.lottie.ImageAssetDelegate
    public final Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
        EditStoryActivity editStoryActivity = this.activity;
        editStoryActivity.getClass();
        Bitmap bitmap = null;
        try {
            bitmap = editStoryActivity.assets.get(lottieImageAsset.getId()).getBitmap();
            // The bitmap is also pushed into the view, because this delegate is shared with the
            // activity's separate drawable.
            editStoryActivity.binding.lottieView.updateBitmap(lottieImageAsset.getId(), bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        EditStoryActivity editStoryActivity = this.activity;
        editStoryActivity.getClass();
        Intent intent;
        if (activityResult.getResultCode() == Activity.RESULT_OK && (intent = activityResult.getData()) != null) {
            // The _selected_list extra is passed to AssetImportTask as it is, including null when
            // the extra is absent.
            HashMap selectedSlots = (HashMap) intent.getSerializableExtra("_selected_list");
            NoticeDialog noticeDialog = new NoticeDialog(editStoryActivity, 1);
            noticeDialog.setCancelable(false);
            noticeDialog.content = "Please wait";
            noticeDialog.show();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The Handler is bound to the main looper, so anything the task posts through it runs
            // on the UI thread.
            executor.execute(new AssetImportTask(editStoryActivity, selectedSlots, new Handler(Looper.getMainLooper()), noticeDialog, 1));
            executor.shutdown();
        }
    }
}
