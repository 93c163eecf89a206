package app.tasks;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import analytics.AnalyticsHub;
import analytics.EventTime;
import analytics.FormatEvent;
import analytics.PeriodQueueTracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import audio.AudioEvents;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callback.ResultCallback;

import collect.ItemCollection;
import collect.ItemList;
import collect.ItemLists;

import com.google.android.gms.internal.ads.hM;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.database.AppDatabase;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.AssetModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateDatabaseModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.CompositionLoader;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.EditStoryActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PreviewActivity;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.PreviewSetupRunnable;

import androidx.appcompat.app.AppCompatActivity;

import decoder.ReuseEvaluation;

import drm.DrmEvents;
import drm.DrmListener;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileInputStream;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

import platform.DeviceInfo;

import playback.PlayerApi;
import playback.PlayerEngine;
import playback.PlayerEventBridge;
import playback.PlayerHost;
import playback.TrackFormat;

import popup.PopupController;

import com.bumptech.glide.request.FutureTarget;

import resources.Colors;
import androidx.core.content.ContextCompat;

import source.MediaLoadInfo;
import source.MediaPeriodKey;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import storage.DatabaseHolder;

import kotlin.text.StringsKt;

import timing.ToastTimer;

import app.media.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import video.VideoEvents;

/**
 * Runnable that runs one of several unrelated jobs chosen by taskType; the meaning and required
 * runtime type of firstArg, secondArg and thirdArg depend entirely on that value, and a mismatch
 * fails with ClassCastException when run() casts them.
 */
public final class TaskRunnable implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int taskType;

    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int action = this.taskType;
        // Any taskType not listed below falls into the default branch and is treated as a custom
        // toast request, so an unknown value shows a toast rather than failing.
        switch (action) {
            default: {
                AppCompatActivity context = (AppCompatActivity) this.firstArg;
                String str = (String) this.secondArg;
                Typeface typeface = (Typeface) this.thirdArg;
                TreeMap treeMap = AppUtils.unitSuffixes;
                // The title text is always empty here, so the blank check below always shows
                // "FAILED" as the headline; only the description carries the caller's message.
                String string = "";
                hM.m("context", context);
                hM.m("message", str);
                LayoutInflater inflater = LayoutInflater.from(context);
                hM.l("LayoutInflater.from(context)", inflater);
                // Inflates the toast layout with the activity's view as root so its layout params
                // resolve, but attachment is left to the Toast.
                View customToast = inflater.inflate(R.layout.custom_toast, (ViewGroup) context.findViewById(R.id.custom_toast_container), false);
                hM.l("layout", customToast);
                ImageView gotItImage = (ImageView) customToast.findViewById(R.id.custom_toast_image);
                Object obj = Colors.LOCK;
                gotItImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_toast_alert));
                ImageView imageView = (ImageView) customToast.findViewById(R.id.custom_toast_image);
                hM.l("layout.custom_toast_image",
                        imageView);
                Drawable drawableWrap = DrawableCompat.wrap(imageView.getDrawable());
                DrawableCompat.setTint(drawableWrap, ContextCompat.getColor(context, R.color.toast_accent));
                // By name: aapt gives type 0x01 to attr, so the anim id 0x7f010031 cannot be kept.
                Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.toast_icon_pop);
                ((ImageView) customToast.findViewById(R.id.custom_toast_image)).startAnimation(animation1);
                View colorView = customToast.findViewById(R.id.custom_toast_color_view);
                hM.l("layout.colorView", colorView);
                colorView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.toast_accent));
                Drawable drawableBg = ContextCompat.getDrawable(context, R.drawable.toast_background);
                // The drawable lookup can return null; the filter is only applied when it exists,
                // and a null background is still set, which clears it.
                if (drawableBg != null) {
                    drawableBg.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.toast_background), PorterDuff.Mode.MULTIPLY));
                }
                customToast.setBackground(drawableBg);
                ((TextView) customToast.findViewById(R.id.custom_toast_text)).setTextColor(ContextCompat.getColor(context, R.color.toast_accent));
                TextView customToastText = (TextView) customToast.findViewById(R.id.custom_toast_text);
                hM.l("layout.custom_toast_text",
                        customToastText);
                customToastText.setText(StringsKt.isBlank(string) ? "FAILED" : string);
                TextView customToastDescription = (TextView) customToast.findViewById(R.id.custom_toast_description);
                hM.l("layout.custom_toast_description",
                        customToastDescription);
                // -1 is the ARGB value 0xFFFFFFFF, so the description text is opaque white.
                customToastDescription.setTextColor(-1);
                customToastDescription.setText(str);
                if (typeface != null) {
                    customToastDescription.setTypeface(typeface);
                }
                Toast toastInstance = new Toast(context.getApplicationContext());
                // The timer is started before show(); it holds the toast it was given and is
                // expected to control how long it stays visible.
                new ToastTimer(toastInstance).start();
                // Gravity 80 is Gravity.BOTTOM, placing the toast 100 pixels above the bottom edge
                // with no horizontal offset.
                toastInstance.setGravity(80, 0, 100);
                toastInstance.setView(customToast);
                toastInstance.show();
                return;
            }
            case 0: {
                initEmojiCompat();
                return;
            }
            case 9: {
                PreviewActivity context2 = (PreviewActivity) this.firstArg;
                TemplateModel model = (TemplateModel) this.secondArg;
                ResultCallback templateCallback = (ResultCallback) this.thirdArg;
                int i = PreviewActivity.defaultIndex;
                context2.getClass();
                // Any failure reading the database reports false, so the callback always receives
                // exactly one result on this path.
                try {
                    AppDatabase db = (AppDatabase) DatabaseHolder.get(context2).database;
                    TemplateDatabaseModel templateObj = db.templateStore().getTemplateById(model.getId());
                    // A template with no stored row counts as not downloaded.
                    if (templateObj != null) {
                        templateCallback.onResult(templateObj.getDownloadResource());
                    } else {
                        templateCallback.onResult(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    templateCallback.onResult(false);
                }
                return;
            }
            case 2: {
                AudioEvents audioEvents = (AudioEvents) this.firstArg;
                TrackFormat format = (TrackFormat) this.secondArg;
                ReuseEvaluation evaluation = (ReuseEvaluation) this.thirdArg;
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                PlayerEngine engine = ((PlayerHost) audioEvents.listener).engine;
                AnalyticsHub hub = (AnalyticsHub) engine.analytics;
                EventTime eventTime = hub.createEventTime();
                // Reuses the audio listener's engine analytics; the trailing 0 and event id 1009
                // distinguish this from the video variant in case 5, which uses 1017 and 1.
                hub.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, evaluation, 0));
                return;
            }
            case 6: {
                PopupController popup = (PopupController) this.firstArg;
                View view = (View) this.secondArg;
                Runnable action1 = (Runnable) this.thirdArg;
                // The popup is only shown when enabled, but the follow-up action runs in either
                // case.
                if (popup.enabled) {
                    popup.window.showAtLocation(view, 17, 0, 0);
                }
                action1.run();
                return;
            }
            case 7: {
                EditStoryActivity activity = (EditStoryActivity) this.firstArg;
                TemplateModel model2 = (TemplateModel) this.secondArg;
                ResultCallback callback = (ResultCallback) this.thirdArg;
                int index = EditStoryActivity.DEFAULT_INDEX;
                activity.getClass();
                // Same lookup as case 9 but for the edit screen; errors and missing rows both
                // yield false.
                try {
                    AppDatabase db2 = (AppDatabase) DatabaseHolder.get(activity).database;
                    TemplateDatabaseModel templateObj2 = db2.templateStore().getTemplateById(model2.getId());
                    if (templateObj2 != null) {
                        callback.onResult(templateObj2.getDownloadResource());
                    } else {
                        callback.onResult(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(false);
                }
                return;
            }
            case 3: {
                DrmEvents checkResult = (DrmEvents) this.firstArg;
                DrmListener cb = (DrmListener) this.secondArg;
                Exception ex = (Exception) this.thirdArg;
                cb.onSessionError(checkResult.windowIndex, checkResult.periodId, ex);
                return;
            }
            case 4: {
                SourceEventDispatcher start = (SourceEventDispatcher) this.firstArg;
                SourceEventListener cbs = (SourceEventListener) this.secondArg;
                MediaLoadInfo result = (MediaLoadInfo) this.thirdArg;
                MediaPeriodKey streamItem = (MediaPeriodKey) start.periodId;
                cbs.onMediaData(start.windowIndex, streamItem, result);
                return;
            }
            case 10: {
                PreviewActivity act = (PreviewActivity) this.firstArg;
                File dir = (File) this.secondArg;
                Handler mainHandler = (Handler) this.thirdArg;
                int index = PreviewActivity.defaultIndex;
                act.getClass();
                try {
                    // Runs on a background thread: it reads files, parses JSON and blocks on image
                    // loads, then hands back to the main thread through the handler.
                    String json = PreviewActivity.readFile(dir.getAbsolutePath() + new Secrets().getPreviewFile(act.getPackageName()));
                    String configPath = new Secrets().getConfigFile(act.getPackageName());
                    new Secrets().getConfigElements(act.getPackageName());
                    String textKeys = new Secrets().getTextConfig(act.getPackageName());
                    String assetKey = new Secrets().getAssetConfig(act.getPackageName());
                    // The raw preview JSON is kept on the activity before parsing; the root object
                    // below is built from this field.
                    act.title = json;
                    // The config file is optional; when absent, no text keys are registered but
                    // assets still load.
                    if (new File(dir.getAbsolutePath() + configPath).exists()) {
                        String configStr = PreviewActivity.readFile(dir.getAbsolutePath() + configPath);
                        JSONObject configJson = new JSONObject(configStr);
                        if (configJson.has(textKeys)) {
                            JSONArray textArray = configJson.getJSONArray(textKeys);
                            for (int t = 0; t < textArray.length(); t++) {
                                String key2 = textArray.getString(t);
                                // Each text key maps to itself; a duplicate key just overwrites
                                // the same entry.
                                act.variableMap.put(key2, key2);
                            }
                        }
                    }
                    JSONObject rootJson = new JSONObject(act.title);
                    JSONArray assets = rootJson.getJSONArray(assetKey);
                    for (int ai = 0; ai < assets.length(); ai++) {
                        JSONObject asset = assets.getJSONObject(ai);
                        // Only assets whose "u" field is exactly "images/" are treated as image
                        // files under the images subfolder; others are skipped.
                        if (asset.has("u") && asset.getString("u").contentEquals("images/")) {
                            String assetId = asset.getString("id");
                            int w = asset.getInt("w");
                            int h = asset.getInt("h");
                            String p = asset.getString("p");
                            File imageFile = new File(dir.getAbsolutePath() + "/images", p);
                            RequestManager requestManager = Glide.with(act);
                            requestManager.getClass();
                            RequestBuilder<Bitmap> request = requestManager.asBitmap()
                                    .load(imageFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true);
                            FutureTarget<Bitmap> future =
                                    request.submit();
                            // Blocks this thread until the image request completes; a load failure
                            // throws and aborts the whole loop, so the setup runnable is never
                            // posted.
                            Bitmap bitmap = (Bitmap) future.get();
                            act.assetMap.put(assetId, new AssetModel(assetId, w, h, p, bitmap));
                        }
                    }
                    // Only posted after every image has loaded; any exception earlier is printed,
                    // the preview setup is skipped and the user is told.
                    mainHandler.post(new PreviewSetupRunnable(act, dir, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(act, act.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                }
                return;
            }
            case 1: {
                PlayerEventBridge pipeline = (PlayerEventBridge) this.firstArg;
                ItemCollection providers = (ItemCollection) this.secondArg;
                MediaPeriodKey track = (MediaPeriodKey) this.thirdArg;
                ItemList periods = providers.asList();
                AnalyticsHub hub = (AnalyticsHub) pipeline.analytics;
                PlayerApi eventLogger = hub.player;
                PeriodQueueTracker listener = hub.queueTracker;
                // The queue is replaced with a copy so later changes to the caller's list do not
                // affect the tracker.
                listener.queue = ItemLists.copyOf(periods);
                // With an empty list the playing and reading periods keep their previous values.
                if (!periods.isEmpty()) {
                    listener.playing = (MediaPeriodKey) periods.get(0);
                    // Forces a NullPointerException if track is null before it is stored as the
                    // reading period.
                    track.getClass();
                    listener.reading = track;
                }
                // The current period is only resolved when none is set yet, so an existing value
                // survives a queue update.
                if (listener.current == null) {
                    listener.current = PeriodQueueTracker.resolveCurrent(eventLogger, listener.queue, listener.playing, listener.period);
                }
                listener.update(((PlayerEngine) eventLogger).getTimeline());
                return;
            }
            case 5: {
                VideoEvents drmCallback = (VideoEvents) this.firstArg;
                TrackFormat pluginData = (TrackFormat) this.secondArg;
                ReuseEvaluation dataCallback = (ReuseEvaluation) this.thirdArg;
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                PlayerHost stream = (PlayerHost) drmCallback.listener;
                AnalyticsHub hub = (AnalyticsHub) stream.engine.analytics;
                EventTime eventTime = hub.createEventTime();
                // Video format event; differs from case 2 by event id 1017 and the trailing 1.
                hub.sendEvent(eventTime, 1017, new FormatEvent(eventTime, pluginData, dataCallback, 1));
                return;
            }
            case 8: {
                EditStoryActivity act2 = (EditStoryActivity) this.firstArg;
                File cacheDir = (File) this.secondArg;
                Handler uiHandler = (Handler) this.thirdArg;
                int index = EditStoryActivity.DEFAULT_INDEX;
                act2.getClass();
                try {
                    Secrets secrets = new Secrets();
                    // Like case 10, but images are decoded directly from files, and the config
                    // also supplies per-element editable flags.
                    String json2 = EditStoryActivity.readFile(cacheDir.getAbsolutePath() + secrets.getPreviewFile(act2.getPackageName()));
                    String cfgPath = new Secrets().getConfigFile(act2.getPackageName());
                    String cfgElements = new Secrets().getConfigElements(act2.getPackageName());
                    String cfgTextKeys = new Secrets().getTextConfig(act2.getPackageName());
                    String cfgAssetKey = new Secrets().getAssetConfig(act2.getPackageName());
                    act2.json = json2;
                    if (new File(cacheDir.getAbsolutePath() + cfgPath).exists()) {
                        String cfgStr = EditStoryActivity.readFile(cacheDir.getAbsolutePath() + cfgPath);
                        JSONObject cfgObj = new JSONObject(cfgStr);
                        if (cfgObj.has(cfgElements)) {
                            JSONArray elements2 = cfgObj.getJSONArray(cfgElements);
                            for (int ei = 0; ei < elements2.length(); ei++) {
                                JSONObject elemObj = elements2.getJSONObject(ei);
                                String key3 = elemObj.getString("key");
                                // Only an "editable" value of exactly 1 counts as true; any other
                                // integer is false, and a missing key throws and aborts setup.
                                Boolean ed = elemObj.getInt("editable") == 1;
                                act2.toggles.put(key3, ed);
                            }
                        }
                        if (cfgObj.has(cfgTextKeys)) {
                            JSONArray texts2 = cfgObj.getJSONArray(cfgTextKeys);
                            for (int ti = 0; ti < texts2.length(); ti++) {
                                String key4 = texts2.getString(ti);
                                act2.flags.put(key4, key4);
                            }
                        }
                    }
                    JSONObject rootObj2 = new JSONObject(act2.json);
                    JSONArray assetsArr = rootObj2.getJSONArray(cfgAssetKey);
                    for (int xi = 0; xi < assetsArr.length(); xi++) {
                        JSONObject asset = assetsArr.getJSONObject(xi);
                        if (asset.has("u") && asset.getString("u").contentEquals("images/")) {
                            String aId = asset.getString("id");
                            int aw = asset.getInt("w");
                            int ah = asset.getInt("h");
                            String pp = asset.getString("p");
                            File imgFile = new File(cacheDir.getAbsolutePath() + "/images", pp);
                            FileInputStream fis = new FileInputStream(imgFile);
                            // decodeStream returns null for an undecodable file, so an asset can
                            // be stored with a null bitmap instead of failing.
                            Bitmap img = BitmapFactory.decodeStream(fis);
                            fis.close();
                            act2.assets.put(aId, new AssetModel(aId, aw, ah, pp, img));
                        }
                    }
                    // Reached only when every step above succeeded; otherwise the exception is
                    // printed, the composition is never loaded and the user is told.
                    uiHandler.post(new CompositionLoader(act2, cacheDir, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(act2, act2.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                }
                return;
            }
        }
    }

    /**
     * Initializes the font loader on the given executor. Each path ends with the callback notified
     * and the executor shut down, either here on failure or by ShutdownCallback after the load
     * finishes.
     */
    private void initEmojiCompat() {
        GalleryClickListener galleryClickListener = (GalleryClickListener) this.firstArg;
        com.bumptech.glide.c_2 initCallback = (com.bumptech.glide.c_2) this.secondArg;
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.thirdArg;
        galleryClickListener.getClass();
        try {
            ExportErrorCallback exportSession = com.bumptech.glide.d_2.e(galleryClickListener.context);
            if (exportSession != null) {
                FontMetadataLoader meta = (FontMetadataLoader)exportSession.loader;
                // The executor is swapped under the loader's lock so a concurrent load sees either
                // the old or the new executor, never a partial state.
                synchronized (meta.lock) {
                    meta.executor = executor;
                }
                exportSession.loader.load(new ShutdownCallback(initCallback, executor));
                return;
            }
            // A missing font provider is reported through the same catch path as any other
            // failure.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable throwable) {
            initCallback.C(throwable);
            executor.shutdown();
        }
    }
}
