/*
 * Runs one of several jobs chosen by taskType, each taking its inputs from three untyped argument
 * fields that the case casts to the types it expects. The jobs show a custom failure toast, start
 * emoji font loading, look up whether a template is downloaded, parse an extracted template folder
 * into the preview or editor activity, and forward player, DRM and media-source events to
 * listeners or analytics. Callers must pass arguments in the order and types their task number
 * expects; a mismatch fails only when run() casts them. Results go out through callbacks, handlers
 * or the fields of the passed objects.
 */
package app.tasks;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import analytics.AnalyticsHub;
import analytics.EventTime;
import analytics.FormatEvent;
import analytics.PeriodQueueTracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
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

import com.google.android.gms.internal.ads.AppPreferences;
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

import emoji.BackgroundDefaultLoader;
import emoji.DefaultEmojiCompatConfig;
import emoji.FontMetadataLoader;
import emoji.FontRequestEmojiCompatConfig;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.emoji2.text.EmojiCompat;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

import playback.PlayerApi;
import playback.PlayerEngine;
import playback.PlayerEventBridge;
import playback.PlayerHost;
import playback.TrackFormat;

import popup.PopupController;

import androidx.core.content.ContextCompat;

import source.MediaLoadInfo;
import source.MediaPeriodKey;
import source.SourceEventDispatcher;
import source.MediaSourceEventListener;

import storage.DatabaseHolder;

import kotlin.text.StringsKt;

import timing.ToastTimer;

import app.media.AppUtils;

import com.bumptech.glide.Glide;

import video.VideoEvents;

/**
 * Holds no state beyond the four constructor values, so each call to run() repeats the same job
 * with the same inputs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Its role depends on taskType, for example the activity in the UI cases, the event source in
     * the player cases, or the loader in case 0.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Selects the switch case in run(); any value outside 0 through 10, such as 11 or -1, falls
     * into the default toast case.
     */
    public final int taskType;

    /**
     * Nothing is checked here; a wrong argument type surfaces later as a ClassCastException inside
     * run().
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Failure toast: firstArg is the activity, secondArg the message body, and thirdArg an
            // optional Typeface applied only to the body.
            default: {
                AppCompatActivity context = (AppCompatActivity) this.firstArg;
                String message = (String) this.secondArg;
                Typeface typeface = (Typeface) this.thirdArg;
                // Always empty, so isBlank below is true and the heading always reads FAILED.
                String title = "";
                AppPreferences.checkNotNullParameter("context", context);
                AppPreferences.checkNotNullParameter("message", message);
                LayoutInflater inflater = LayoutInflater.from(context);
                AppPreferences.checkNotNullExpressionValue("LayoutInflater.from(context)", inflater);
                // Inflated with the activity's container as layout parent but attachToRoot false,
                // so the view is not added to the activity and the container only supplies layout
                // parameters.
                View customToast = inflater.inflate(R.layout.custom_toast, (ViewGroup) context.findViewById(R.id.custom_toast_container), false);
                AppPreferences.checkNotNullExpressionValue("layout", customToast);
                ImageView toastImage = customToast.findViewById(R.id.custom_toast_image);
                toastImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_toast_alert));
                ImageView imageView = customToast.findViewById(R.id.custom_toast_image);
                AppPreferences.checkNotNullExpressionValue("layout.custom_toast_image",
                        imageView);
                // Tints the alert icon that was just set on the image view with the accent color.
                Drawable drawableWrap = DrawableCompat.wrap(imageView.getDrawable());
                DrawableCompat.setTint(drawableWrap, ContextCompat.getColor(context, R.color.toast_accent));
                // By name: aapt gives type 0x01 to attr, so the anim id 0x7f010031 cannot be kept.
                Animation iconAnimation = AnimationUtils.loadAnimation(context, R.anim.toast_icon_pop);
                customToast.findViewById(R.id.custom_toast_image).startAnimation(iconAnimation);
                View colorView = customToast.findViewById(R.id.custom_toast_color_view);
                AppPreferences.checkNotNullExpressionValue("layout.colorView", colorView);
                colorView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.toast_accent));
                Drawable background = ContextCompat.getDrawable(context, R.drawable.toast_background);
                if (background != null) {
                    // MULTIPLY scales each color channel of the background by the toast background
                    // color, so a white shape (255, 255, 255) ends up exactly that color; a null
                    // drawable skips the filter and clears the background.
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.toast_background), PorterDuff.Mode.MULTIPLY));
                }
                customToast.setBackground(background);
                ((TextView) customToast.findViewById(R.id.custom_toast_text)).setTextColor(ContextCompat.getColor(context, R.color.toast_accent));
                TextView customToastText = customToast.findViewById(R.id.custom_toast_text);
                AppPreferences.checkNotNullExpressionValue("layout.custom_toast_text",
                        customToastText);
                customToastText.setText(StringsKt.isBlank(title) ? "FAILED" : title);
                TextView customToastDescription = customToast.findViewById(R.id.custom_toast_description);
                AppPreferences.checkNotNullExpressionValue("layout.custom_toast_description",
                        customToastDescription);
                // The description text is opaque white.
                customToastDescription.setTextColor(Color.WHITE);
                customToastDescription.setText(message);
                if (typeface != null) {
                    customToastDescription.setTypeface(typeface);
                }
                // Built on the application context rather than the activity; the inflated layout
                // is attached as its custom view below.
                Toast toast = new Toast(context.getApplicationContext());
                new ToastTimer(toast).start();
                // At the bottom, 100 pixels above the bottom edge, with no horizontal offset.
                toast.setGravity(Gravity.BOTTOM, 0, 100);
                toast.setView(customToast);
                toast.show();
                return;
            }
            // firstArg, secondArg and thirdArg are the background loader, the loader callback and
            // the executor, in that order.
            case 0: {
                initEmojiCompat();
                return;
            }
            // Reports whether a template's resources are downloaded: the stored row's flag if a
            // row exists, false if none, and false after any exception such as a database or
            // lookup error.
            case 9: {
                PreviewActivity activity = (PreviewActivity) this.firstArg;
                TemplateModel model = (TemplateModel) this.secondArg;
                ResultCallback callback = (ResultCallback) this.thirdArg;
                // Throws NullPointerException here if activity is null, before the database is
                // opened.
                activity.getClass();
                try {
                    AppDatabase db = DatabaseHolder.get(activity).database;
                    TemplateDatabaseModel template = db.templateStore().getTemplateById(model.getId());
                    // A template with no stored row counts as not downloaded.
                    if (template != null) {
                        callback.onResult(template.getDownloadResource());
                    } else {
                        callback.onResult(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(false);
                }
                return;
            }
            // Audio format change: goes from the event source's listener to the engine's analytics
            // hub and sends a FormatEvent under event id 1009, using one event time for both the
            // send and the payload.
            case 2: {
                AudioEvents audioEvents = (AudioEvents) this.firstArg;
                TrackFormat format = (TrackFormat) this.secondArg;
                ReuseEvaluation evaluation = (ReuseEvaluation) this.thirdArg;
                PlayerEngine engine = ((PlayerHost) audioEvents.listener).engine;
                AnalyticsHub hub = (AnalyticsHub) engine.analytics;
                EventTime eventTime = hub.createEventTime();
                hub.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, evaluation, 0));
                return;
            }
            // Shows the popup at Gravity.CENTER (17) on the view's window only when enabled, but
            // runs followUp in either case.
            case 6: {
                PopupController popup = (PopupController) this.firstArg;
                View view = (View) this.secondArg;
                Runnable followUp = (Runnable) this.thirdArg;
                if (popup.enabled) {
                    popup.window.showAtLocation(view, 17, 0, 0);
                }
                followUp.run();
                return;
            }
            // Same lookup as case 9 for the editor activity: the callback gets the stored flag, or
            // false when no row exists or anything throws.
            case 7: {
                EditStoryActivity activity = (EditStoryActivity) this.firstArg;
                TemplateModel model = (TemplateModel) this.secondArg;
                ResultCallback callback = (ResultCallback) this.thirdArg;
                activity.getClass();
                try {
                    AppDatabase db = DatabaseHolder.get(activity).database;
                    TemplateDatabaseModel template = db.templateStore().getTemplateById(model.getId());
                    if (template != null) {
                        callback.onResult(template.getDownloadResource());
                    } else {
                        callback.onResult(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(false);
                }
                return;
            }
            // Forwards a DRM session error to the listener, tagged with the window index and
            // period id held by the event source.
            case 3: {
                DrmEvents drmEvents = (DrmEvents) this.firstArg;
                DrmListener listener = (DrmListener) this.secondArg;
                Exception error = (Exception) this.thirdArg;
                listener.onSessionError(drmEvents.windowIndex, drmEvents.periodId, error);
                return;
            }
            // Forwards an upstream-discarded load to the listener with the dispatcher's window
            // index and its period id cast to MediaPeriodKey.
            case 4: {
                SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.firstArg;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.secondArg;
                MediaLoadInfo loadInfo = (MediaLoadInfo) this.thirdArg;
                MediaPeriodKey periodId = (MediaPeriodKey) dispatcher.periodId;
                listener.onUpstreamDiscarded(dispatcher.windowIndex, periodId, loadInfo);
                return;
            }
            // Parses an extracted template folder for the preview screen, with file names and JSON
            // keys taken from Secrets per package name. File reads, JSON parsing and image
            // decoding all run on the calling thread; only the final setup is posted to
            // mainHandler.
            case 10: {
                PreviewActivity activity = (PreviewActivity) this.firstArg;
                File dir = (File) this.secondArg;
                Handler mainHandler = (Handler) this.thirdArg;
                activity.getClass();
                try {
                    // The path is the folder's absolute path joined by plain concatenation, so it
                    // lies inside dir only when the returned name begins with a separator.
                    String json = PreviewActivity.readFile(dir.getAbsolutePath() + new Secrets().getPreviewFile(activity.getPackageName()));
                    String configPath = new Secrets().getConfigFile(activity.getPackageName());
                    new Secrets().getConfigElements(activity.getPackageName());
                    String textsKey = new Secrets().getTextConfig(activity.getPackageName());
                    String assetKey = new Secrets().getAssetConfig(activity.getPackageName());
                    // Stored before the config is read; the asset list further down is parsed from
                    // this field.
                    activity.previewJson = json;
                    // A missing config file is allowed: the text keys are skipped but the asset
                    // list is still read.
                    if (new File(dir.getAbsolutePath() + configPath).exists()) {
                        String configStr = PreviewActivity.readFile(dir.getAbsolutePath() + configPath);
                        JSONObject configJson = new JSONObject(configStr);
                        if (configJson.has(textsKey)) {
                            JSONArray textArray = configJson.getJSONArray(textsKey);
                            for (int t = 0; t < textArray.length(); t++) {
                                String textKey = textArray.getString(t);
                                // Each text key is stored mapped to itself.
                                activity.variableMap.put(textKey, textKey);
                            }
                        }
                    }
                    JSONObject rootJson = new JSONObject(activity.previewJson);
                    // getJSONArray throws JSONException when assetKey is absent, which jumps to
                    // the catch and skips the preview setup.
                    JSONArray assets = rootJson.getJSONArray(assetKey);
                    for (int ai = 0; ai < assets.length(); ai++) {
                        JSONObject asset = assets.getJSONObject(ai);
                        // Only assets whose u field equals images/ exactly are loaded; others,
                        // including those without u, are skipped.
                        if (asset.has("u") && asset.getString("u").contentEquals("images/")) {
                            String assetId = asset.getString("id");
                            int width = asset.getInt("w");
                            int height = asset.getInt("h");
                            String fileName = asset.getString("p");
                            File imageFile = new File(dir.getAbsolutePath() + "/images", fileName);
                            // submit().get() blocks this thread until Glide has decoded the file;
                            // both disk and memory caches are bypassed, so every run reads the
                            // file afresh.
                            Bitmap bitmap = Glide.with(activity).asBitmap()
                                    .load(imageFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).submit().get();
                            activity.assetMap.put(assetId, new AssetModel(assetId, width, height, fileName, bitmap));
                        }
                    }
                    // Only posted after every image has loaded; any exception earlier is printed,
                    // the preview setup is skipped and the user is told.
                    mainHandler.post(new PreviewSetupRunnable(activity, dir, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Entries already put into variableMap or assetMap before the failure stay in
                    // the activity.
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                }
                return;
            }
            // Refreshes the analytics period tracker with a new queue: secondArg is the queue of
            // periods and thirdArg the period being read.
            case 1: {
                PlayerEventBridge bridge = (PlayerEventBridge) this.firstArg;
                ItemCollection queue = (ItemCollection) this.secondArg;
                MediaPeriodKey readingPeriod = (MediaPeriodKey) this.thirdArg;
                ItemList periods = queue.asList();
                AnalyticsHub hub = (AnalyticsHub) bridge.analytics;
                PlayerApi player = hub.player;
                PeriodQueueTracker tracker = hub.queueTracker;
                tracker.queue = ItemLists.copyOf(periods);
                // With periods [A, B], playing becomes A and reading becomes readingPeriod; with
                // an empty queue both keep their earlier values while the stored queue becomes
                // empty.
                if (!periods.isEmpty()) {
                    tracker.playing = (MediaPeriodKey) periods.get(0);
                    // Forces a NullPointerException if readingPeriod is null before it is stored as
                    // the reading period.
                    readingPeriod.getClass();
                    tracker.reading = readingPeriod;
                }
                // Resolved only when unset, from the player, the new queue, the playing period and
                // the tracker's period; an existing value is kept.
                if (tracker.current == null) {
                    tracker.current = PeriodQueueTracker.resolveCurrent(player, tracker.queue, tracker.playing, tracker.period);
                }
                // Runs after the fields above are set, so update works with the new queue against
                // the engine's current timeline.
                tracker.update(((PlayerEngine) player).getTimeline());
                return;
            }
            // Video counterpart of case 2: same route to the analytics hub, but event id 1017 and
            // a FormatEvent built with 1 instead of 0 as its last argument.
            case 5: {
                VideoEvents videoEvents = (VideoEvents) this.firstArg;
                TrackFormat format = (TrackFormat) this.secondArg;
                ReuseEvaluation evaluation = (ReuseEvaluation) this.thirdArg;
                PlayerHost host = (PlayerHost) videoEvents.listener;
                AnalyticsHub hub = (AnalyticsHub) host.engine.analytics;
                EventTime eventTime = hub.createEventTime();
                hub.sendEvent(eventTime, 1017, new FormatEvent(eventTime, format, evaluation, 1));
                return;
            }
            // Parses an extracted template folder for the editor: besides text keys and image
            // assets it reads per-element editable flags, then posts CompositionLoader to
            // uiHandler.
            case 8: {
                EditStoryActivity activity = (EditStoryActivity) this.firstArg;
                File cacheDir = (File) this.secondArg;
                Handler uiHandler = (Handler) this.thirdArg;
                activity.getClass();
                try {
                    Secrets secrets = new Secrets();
                    // As in case 10, each path is the folder path concatenated directly with a
                    // name from Secrets.
                    String json = EditStoryActivity.readFile(cacheDir.getAbsolutePath() + secrets.getPreviewFile(activity.getPackageName()));
                    String configPath = new Secrets().getConfigFile(activity.getPackageName());
                    String elementsKey = new Secrets().getConfigElements(activity.getPackageName());
                    String textsKey = new Secrets().getTextConfig(activity.getPackageName());
                    String assetKey = new Secrets().getAssetConfig(activity.getPackageName());
                    activity.json = json;
                    // Without a config file, toggles and texts stay untouched and only the assets
                    // are loaded.
                    if (new File(cacheDir.getAbsolutePath() + configPath).exists()) {
                        String configStr = EditStoryActivity.readFile(cacheDir.getAbsolutePath() + configPath);
                        JSONObject configJson = new JSONObject(configStr);
                        if (configJson.has(elementsKey)) {
                            JSONArray elements = configJson.getJSONArray(elementsKey);
                            for (int ei = 0; ei < elements.length(); ei++) {
                                JSONObject element = elements.getJSONObject(ei);
                                String elementKey = element.getString("key");
                                // True only for the integer 1; 0, 2 or any other number gives
                                // false, while a missing or non-numeric value throws and aborts
                                // the whole setup.
                                Boolean editable = element.getInt("editable") == 1;
                                activity.toggles.put(elementKey, editable);
                            }
                        }
                        if (configJson.has(textsKey)) {
                            JSONArray texts = configJson.getJSONArray(textsKey);
                            for (int ti = 0; ti < texts.length(); ti++) {
                                String textKey = texts.getString(ti);
                                activity.texts.put(textKey, textKey);
                            }
                        }
                    }
                    JSONObject rootJson = new JSONObject(activity.json);
                    JSONArray assets = rootJson.getJSONArray(assetKey);
                    for (int ai = 0; ai < assets.length(); ai++) {
                        JSONObject asset = assets.getJSONObject(ai);
                        // Same filter as case 10: only assets whose u field is exactly images/ are
                        // decoded.
                        if (asset.has("u") && asset.getString("u").contentEquals("images/")) {
                            String assetId = asset.getString("id");
                            int width = asset.getInt("w");
                            int height = asset.getInt("h");
                            String fileName = asset.getString("p");
                            File imageFile = new File(cacheDir.getAbsolutePath() + "/images", fileName);
                            FileInputStream input = new FileInputStream(imageFile);
                            // Decoded at full size straight from the file; decodeStream returns
                            // null for data it cannot decode, and that null is stored in the
                            // AssetModel as is.
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            input.close();
                            activity.assets.put(assetId, new AssetModel(assetId, width, height, fileName, bitmap));
                        }
                    }
                    // Reached only when every step above succeeded; otherwise the exception is
                    // printed, the composition is never loaded and the user is told.
                    uiHandler.post(new CompositionLoader(activity, cacheDir, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, from a missing file to a JSON key mismatch, ends here; entries
                    // already written to toggles, texts or assets stay in the activity.
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.we_are_unable_to_process_your_request_right_now_please_try_again_later));
                }
                return;
            }
        }
    }

    /**
     * Starts asynchronous loading of the emoji font metadata on the given executor, arranging for
     * the executor to be shut down whether loading succeeds, fails, or cannot start.
     */
    private void initEmojiCompat() {
        BackgroundDefaultLoader backgroundLoader = (BackgroundDefaultLoader) this.firstArg;
        EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.secondArg;
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.thirdArg;
        backgroundLoader.getClass();
        try {
            // A null result means no font provider config could be built from the context; that
            // case is turned into an exception so it takes the same failure path as any other
            // error.
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(backgroundLoader.context);
            if (config != null) {
                FontMetadataLoader metadataLoader = config.loader;
                // Assigned under the loader's own lock, and before load() is called on it.
                synchronized (metadataLoader.lock) {
                    metadataLoader.executor = executor;
                }
                // ShutdownCallback passes the result to loaderCallback and shuts the executor down
                // afterward, even if that callback throws.
                config.loader.load(new ShutdownCallback(loaderCallback, executor));
                return;
            }
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable throwable) {
            loaderCallback.onFailed(throwable);
            executor.shutdown();
        }
    }
}
