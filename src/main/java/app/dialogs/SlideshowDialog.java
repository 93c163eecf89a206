/*
 * Shows the shared progress layout and, as soon as it is created, starts recording a slideshow to
 * an MP4. onCreate builds an output file name and fills a RecorderConfig with a fixed size, bit
 * rate and frame timing. It wraps renderer around a movie built from mediaConfig's photo source
 * and transitionType, then starts the movie's first segment with a RecordTask on a dedicated
 * HandlerThread. Progress and completion go to an ImageBindingOrRecordListener that holds this
 * dialog and the output file; ProgressRunnable and MediaScanClient read the dialog back from it,
 * and savedListener gets the saved path after the scan.
 */
package app.dialogs;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.VideoSavedListener;
import com.google.android.gms.internal.ads.NativeAds;
import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.PhotoSource;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.SlideShowActivity;
import movie.SlideshowMovie;
import segments.MovieSegment;
import layouts.ActivityPickAudioOrExportProgressBinding;
import recorder.RecorderConfig;
import recording.RecordTask;
import render.SlideRenderer;
import app.media.FileConstants;
import app.media.TransitionType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders the slideshow to an MP4 and shows progress; mediaConfig, transitionType and renderer
 * must be set before show().
 */
public final class SlideshowDialog extends Dialog {
    public ActivityPickAudioOrExportProgressBinding binding;
    /**
     * Only its source is read, and it is cast to PhotoSource.
     */
    public SlideshowMovie mediaConfig;
    public TransitionType transitionType;
    public SlideRenderer renderer;
    /**
     * Copied into config.title only when it is neither null nor empty.
     */
    public String title;
    public VideoSavedListener savedListener;
    public final AppCompatActivity activity;

    public SlideshowDialog(SlideShowActivity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatActivity context = this.activity;
        this.setContentView((ConstraintLayout) (binding = ActivityPickAudioOrExportProgressBinding.inflate(LayoutInflater.from(context))).root);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (AppPreferences.getBoolean("_ads_status")) {
            NativeAds.loadDialogAd(context, (FrameLayout) binding.adContainer);
        } else {
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        }
        // The name is built from the current time down to the millisecond; cleaning then removes
        // its underscore.
        String name = "ClipForgeSlideshow_"
                + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
        String outputDir = FileConstants.outputDir;
        // The output folder is created when missing, before the recorder is given a path inside
        // it.
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // keep only letters and digits of the generated name
        String cleaned = "";
        // Each letter or digit is appended through a new builder, so "Prefix_123" becomes
        // "Prefix123".
        for (int index = 0; index < name.length(); index++) {
            if (Character.isLetterOrDigit(name.charAt(index))) {
                cleaned = StringHelpers.newBuilder(cleaned).append(name.charAt(index)).toString();
            }
        }
        String fileName = cleaned.replaceAll(" ", "_");
        String path = new File(dir, StringHelpers.concat(fileName, ".mp4")).getAbsolutePath();
        RecorderConfig config = new RecorderConfig();
        // The recorder thread is started before a Handler is made on its looper; getLooper waits
        // until the thread is running.
        HandlerThread thread = new HandlerThread("GLMovieRecorder");
        config.width = -1;
        config.height = -1;
        config.bitRate = -1;
        config.frameRate = 30;
        config.iFrameInterval = 10;
        config.context = context.getApplicationContext();
        thread.start();

        File outputFile = new File(path);
        String outputPath = outputFile.getAbsolutePath();
        // These values replace the ones set above: 720x1280, 8,000,000 bits per second, 30 frames
        // per second and an iFrameInterval of 1.
        config.width = 720;
        config.height = 1280;
        config.bitRate = 8000000;
        config.frameRate = 30;
        config.iFrameInterval = 1;
        config.outputPath = outputPath;
        // Setting this flag lets the outputConfigured check below pass.
        config.outputConfigured = true;

        // The movie is built from the photo source and transition type, then handed to the new
        // renderer through setSource.
        SlideshowMovie source = MiscHelpers.buildSlideshowMovie((PhotoSource) mediaConfig.source, transitionType);
        SlideRenderer slideRenderer = new SlideRenderer(renderer);
        slideRenderer.finished = false;
        // The new renderer starts unfinished, with a cancel flag set to false.
        slideRenderer.cancelFlag = new AtomicBoolean(false);
        slideRenderer.setSource(source);
        if (!TextUtils.isEmpty(title)) {
            config.title = title;
        }
        config.renderer = slideRenderer;

        // The callback holds this dialog as second and the output file; ProgressRunnable and
        // MediaScanClient cast second back to SlideshowDialog.
        com.google.gson.internal.ImageBindingOrRecordListener callback = new com.google.gson.internal.ImageBindingOrRecordListener(this, outputFile);
        if (!config.outputConfigured) {
            throw new RuntimeException("please configOutput first.");
        }
        // The handler posts work to the recorder thread started above.
        Handler handler = new Handler(thread.getLooper());
        // Recording starts through the movie's first segment on the handler thread; the movie must
        // hold at least one segment.
        MovieSegment stage = (MovieSegment) ((List) config.renderer.movie.segments).get(0);
        // The listener is attached before start so that the segment's start reaches RecordTask.
        stage.listener = new RecordTask(config, stage, handler, callback);
        stage.start();
    }
}
