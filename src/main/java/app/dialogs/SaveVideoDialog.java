/*
 * Runs the final FFmpeg save of a template video and shows its progress. onCreate builds the
 * progress screen, which cannot be cancelled, loads an ad or hides its frame, and starts
 * DispatchRunnable 27 on a single-thread executor. saveRendered takes the rendered file and builds
 * a command that can add audio and a watermark, then runs it asynchronously. FFmpeg log lines
 * reach updateProgress through ProgressCallback. The end of the run reaches CallbackHolder, which
 * reports the template and calls onVideoSaved on the UI thread, or shows an error toast and
 * dismisses. onVideoSaved opens the preview from the MediaStore row on Android 11+ and after a
 * media scan on older versions.
 */
package app.dialogs;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import network.ApiClient;
import androidx.appcompat.app.AppCompatActivity;
import com.airbnb.lottie.LottieDrawable;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.AppPreferences;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.Secrets;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Command;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.Video;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.VideoPreviewActivity;
import app.support.DispatchRunnable;
import layouts.ActivityPickAudioOrExportProgressBinding;
import listeners.AssetClickListener;
import media.MediaPipeline;
import tasks.ExecutorTask;
import tasks.ProgressTask;
import app.media.FileConstants;
import app.media.MediaQueryConstants;
import video.encoder.VideoExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class SaveVideoDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public ActivityPickAudioOrExportProgressBinding binding;
    /**
     * Its id and title are read by reportTemplate and saveRendered, so it must be set before
     * either runs.
     */
    public TemplateModel template;
    public LottieDrawable animation;
    /**
     * Used only when keepAudio is true and the file exists; a null or missing path means the
     * output has no added audio track.
     */
    public String audioPath;
    public String outputName;
    /**
     * The total length that updateProgress divides the encoded time by; it is also stored as the
     * MediaStore duration on Android 11+.
     */
    public long duration;
    /**
     * When true, saveRendered adds the watermark image as an input together with the overlay
     * filter.
     */
    public boolean isRunning;
    public boolean keepAudio;
    public VideoExporter exporter;
    public String outputPath;
    /**
     * Set by prepareOutput on Android 11+ and queried by onVideoSaved; it stays null if the
     * MediaStore insert throws.
     */
    public Uri outputUri;
    /**
     * The base percent shown on the bar; updateProgress posts values up to 10 above it.
     */
    public int progress = 0;
    public final AppCompatActivity activity;

    public SaveVideoDialog(AppCompatActivity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    /**
     * Opens the preview by posting ExecutorTask variant 28 on the UI thread. If posting throws, it
     * prints the error and starts VideoPreviewActivity directly, with the path as "_video_path".
     */
    public static void openPreview(AppCompatActivity ctx, String path) {
        try {
            ctx.runOnUiThread(new ExecutorTask(ctx, 28, path));
        } catch (Exception e) {
            e.printStackTrace();
            ctx.startActivity(new Intent(ctx, VideoPreviewActivity.class).putExtra("_video_path", path));
        }
    }

    /**
     * Sends the template id as "templateID" to the export counter. The reply goes to MediaPipeline
     * variant 0, and the save continues without waiting for it.
     */
    public final void reportTemplate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("templateID", String.valueOf(template.getId()));
        ApiClient.getInstance(activity).service.countTemplateExport(map).enqueue(new MediaPipeline(0));
    }

    /**
     * Returns where FFmpeg should write. Below Android 11 this is the given file path. On Android
     * 11+ it is a SAF write parameter for a new MediaStore video row. If the insert or the
     * conversion throws, the stack trace is printed and the original path is returned.
     */
    public final String prepareOutput(AppCompatActivity ctx, String path, String name, int videoDuration) {
        // Android 11+ writes the result through a new MediaStore entry
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                ContentValues values = new ContentValues();
                values.put("_display_name", name);
                values.put("relative_path", FileConstants.relativePath);
                values.put("title", name);
                values.put("mime_type", "video/mp4");
                values.put("date_added", Long.valueOf(System.currentTimeMillis()));
                values.put("duration", Integer.valueOf(videoDuration));
                outputUri = ctx.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                path = FFmpegKitConfig.getSafParameterForWrite(ctx, outputUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * Turns an FFmpeg log line into a bar update. With duration 10000 and time=00:00:05.50, the
     * parsed 5500 gives 55 percent, a step of 5, and progress + 5 is posted through ProgressTask
     * variant 3. Lines without a time post nothing.
     */
    public final void updateProgress(String log) {
        double total = (double) this.duration;
        // A horizon of 0 searches the whole line, and the lookbehind keeps only the text after
        // "time=" up to the next space.
        String line = new Scanner(log).findWithinHorizon(Pattern.compile("(?<=time=)[^ ]*"), 0);
        int percent;
        if (line != null) {
            String timestamp = line.trim().replace(" ", "");
            // Parsing the time as a UTC time on 1970-01-01 gives elapsed milliseconds; the
            // hundredths get a zero to make milliseconds, so "00:00:05.50" gives 5500.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long date = -1L;
            try {
                date = format.parse("1970-01-01 " + timestamp + "0").getTime();
            } catch (ParseException e) {
                // an unreadable time keeps -1 and reports no progress
            }
            // duration is treated as milliseconds, the same unit as the parsed time; results of
            // 100 or more are capped at 100.
            percent = (int) (date / total * 100.0);
            if (percent >= 100) {
                percent = 100;
            }
        } else {
            // -1 marks a line with no time; only percentages above 0 reach the UI below.
            percent = -1;
        }
        if (percent > 0) {
            // Integer arithmetic: 55 gives 5 and 9 gives 0, so the step always lies between 0 and
            // 10.
            int step = percent * 10 / 100;
            int value = progress + step;
            ProgressTask task = new ProgressTask(this, value, 3);
            // FFmpegKit delivers log callbacks off the UI thread, so the view update is handed to
            // runOnUiThread.
            activity.runOnUiThread(task);
        }
    }

    /**
     * Writes the water_mark drawable as a PNG into the external cache only when no such file
     * exists, so an existing file is reused as is. A write failure prints the stack trace, and
     * saveRendered still passes that path to FFmpeg.
     */
    public final void prepareWatermark() {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.water_mark);
        File file = new File(activity.getExternalCacheDir(), "water_mark.png");
        if (!file.exists()) {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android 11+ this reads the first row for outputUri, taking the columns in
     * MediaQueryConstants.mediaColumns order: id, path, title, size, duration, MIME type. An empty
     * result uses a blank Video. It then opens the preview and dismisses. On older versions the
     * file is scanned first, and ScanCompletedListener opens the preview and dismisses after the
     * scan.
     */
    public final void onVideoSaved(String path) {
        Video video = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Cursor cursor = activity.getContentResolver().query(outputUri, MediaQueryConstants.mediaColumns, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    long videoId = cursor.getLong(0);
                    String videoPath = cursor.getString(1);
                    String videoTitle = cursor.getString(2);
                    String videoSize = cursor.getString(3);
                    int videoDuration = cursor.getInt(4);
                    String videoMimeType = cursor.getString(5);
                    video = new Video(videoId, videoPath, videoTitle, videoSize, videoDuration, videoMimeType);
                }
                cursor.close();
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                video = new Video();
            }
            openPreview(activity, video.videoPath);
            this.dismiss();
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ScanCompletedListener(this, path));
        }
    }

    /**
     * The FFmpeg step once the story is rendered to renderedPath: adds the picked audio when it is
     * kept (keepAudio) and the watermark when isRunning, and writes the video to Movies/BrinoLia
     * (through MediaStore on Android 11+). Its log moves the bar; CallbackHolder takes the end.
     */
    public final void saveRendered(String renderedPath) {
        // Characters other than ASCII letters and digits are dropped from the title before the
        // millisecond time is added, so "My Story!" at time 123 becomes "MyStory_123.mp4".
        String name = template.getTitle().replaceAll("[^A-Za-z0-9]", "") + "_" + System.currentTimeMillis() + ".mp4";
        File dir = new File(FileConstants.legacyMoviesPath);
        // The folder is created because, below Android 11, FFmpeg writes straight to a file in it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // path stays a plain file path even when output becomes a MediaStore parameter, because
        // the scan branch in onVideoSaved below Android 11 needs a real file.
        String path = new File(dir, name).getAbsolutePath();
        String output = prepareOutput(activity, path, name, (int) duration);
        // The command is built with model.Command: the rendered story, then the audio when it is
        // kept, then the watermark, laid over the story by the app's filter (Secrets).
        Command.Builder command = new Command.Builder();
        command.addYesFlag();
        command.addOption("-i", renderedPath);
        // Audio is added only when keepAudio is set, the path is not null and the file exists;
        // otherwise the output has no added audio input.
        boolean withAudio = keepAudio && audioPath != null && new File(audioPath).exists();
        if (withAudio) {
            command.addOption("-i", audioPath);
        }
        if (isRunning) {
            prepareWatermark();
            command.addOption("-i", new File(activity.getExternalCacheDir(), "water_mark.png").getAbsolutePath());
            command.addOption("-filter_complex", new Secrets().getFilterComplex(activity.getPackageName()));
        }
        if (withAudio) {
            command.addOption("-c:a", "aac");
            // -shortest ends the output with the shorter input, so a long audio file does not
            // extend the video.
            command.addArgument("-shortest");
        }
        // libx264 with the yuv420p pixel format produces H.264 output in the pixel layout that
        // common players expect.
        command.addOption("-c:v", "libx264");
        command.addOption("-pix_fmt", "yuv420p");
        command.addArgument(output);
        String[] args = (String[]) command.build().toList().toArray(new String[0]);
        // Runs without blocking. CallbackHolder receives the finished session, ProgressCallback
        // receives each log line, and no statistics callback is given, so progress comes only from
        // log text.
        FFmpegKit.executeWithArgumentsAsync(args, new CallbackHolder(this, path, 0), new ProgressCallback(this, 0), null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity context = this.activity;
        // binding is assigned inside the expression whose root becomes the content, so the lines
        // below can already use its views.
        setContentView((ConstraintLayout) (binding = ActivityPickAudioOrExportProgressBinding.inflate(LayoutInflater.from(context))).root);
        // The dialog cannot be cancelled, so back presses and outside taps leave it open; the
        // close button's AssetClickListener variant 10 is wired below.
        this.setCancelable(false);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // When "_ads_status" is true a native ad loads into adContainer; otherwise the frame is
        // hidden.
        if (AppPreferences.getBoolean("_ads_status")) {
            NativeAds.loadDialogAd(context, (FrameLayout) binding.adContainer);
        } else {
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        }

        ((ImageView) binding.closeButton).setOnClickListener(new AssetClickListener(10, this));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // DispatchRunnable variant 27 runs off the UI thread. Calling shutdown right after execute
        // lets that queued task finish and then ends the thread.
        executor.execute(new DispatchRunnable(27, this));
        executor.shutdown();
    }
}
