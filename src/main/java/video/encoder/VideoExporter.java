package video.encoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;

import java.io.File;
import java.io.InterruptedIOException;

import permissions.PermissionRequest;

/**
 * Renders the edited story into an MP4: every frame of the editor's export drawable (the template
 * composition with the user's photos and texts) is drawn at the template's frame rate and
 * encoded to outputPath. Runs on its own thread ({@link #thread}); interrupting the thread cancels
 * the export. The listener hears the progress (0-100), the finished file or the failure.
 */
public final class VideoExporter implements Runnable {
    /** Frame rate used when the template names none. */
    public static final int DEFAULT_FPS = 25;

    public final AppCompatActivity activity;
    public final TemplateModel template;
    public final LottieDrawable drawable;
    /** The template's Lottie JSON, used when the drawable has no composition yet. */
    public final String json;
    public final PermissionRequest listener;
    public final String outputPath;
    public Thread thread;

    public VideoExporter(AppCompatActivity activity, TemplateModel template, LottieDrawable drawable, String json,
                         PermissionRequest listener, String outputPath) {
        this.activity = activity;
        this.template = template;
        this.drawable = drawable;
        this.json = json;
        this.listener = listener;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        FrameEncoder encoder = null;
        try {
            LottieComposition composition = composition();
            Rect bounds = composition.getBounds();
            // H.264 with 4:2:0 chroma needs even dimensions.
            int width = Math.max(2, bounds.width() & ~1);
            int height = Math.max(2, bounds.height() & ~1);
            // A template fps of 0 or below falls back to DEFAULT_FPS.
            float fps = template.getFps() > 0 ? template.getFps() : DEFAULT_FPS;
            float seconds = composition.getDuration() / 1000f;
            // Duration times fps, rounded. For example, 3.2 s at 25 fps gives 80 frames. An empty
            // composition still gives one frame.
            int frameCount = Math.max(1, Math.round(seconds * fps));

            // Lottie draws image assets and fonts only for a drawable that has a view as its
            // callback; the export drawable is in none.
            if (drawable.getCallback() == null) {
                drawable.setCallback(new View(activity));
            }
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            drawable.setBounds(0, 0, width, height);
            encoder = new FrameEncoder(new File(outputPath), width, height, fps);
            int reported = -1;
            for (int index = 0; index < frameCount; index++) {
                // Cancellation is checked once per frame. A cancelled export returns without
                // calling any listener method.
                if (Thread.currentThread().isInterrupted()) {
                    encoder.abort();
                    return;
                }
                // Dividing by frameCount - 1 puts the first frame at 0 and the last exactly at 1.
                // A single frame would otherwise divide by zero.
                drawable.setProgress(frameCount == 1 ? 0f : index / (float) (frameCount - 1));
                // Each frame starts from black, so transparent areas do not keep the previous
                // frame's pixels.
                frame.eraseColor(Color.BLACK);
                drawable.draw(canvas);
                encoder.write(frame);
                // With 80 frames, the first frame reports 1% and the last 100%. A percent is
                // reported only when it changes, so long exports send at most 100 updates.
                int percent = (index + 1) * 100 / frameCount;
                if (percent != reported) {
                    reported = percent;
                    listener.onExportProgress(percent);
                }
            }
            encoder.finish();
            frame.recycle();
            listener.onExportComplete(outputPath);
        } catch (InterruptedException | InterruptedIOException e) {
            // Cancelled while ffmpeg was busy.
            if (encoder != null) {
                encoder.abort();
            }
            // Restores the interrupt flag for the thread's owner. The listener is not told about a
            // cancellation.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            if (encoder != null) {
                encoder.abort();
            }
            listener.onExportFailed(e);
        }
    }

    /**
     * Uses the drawable's own composition when it has one. Otherwise the JSON is parsed on this
     * thread and set on the drawable, so the frames are drawn from it. The "_export" suffix keeps
     * this cache entry apart from other keys built from the same title and id.
     */
    private LottieComposition composition() {
        LottieComposition composition = drawable.getComposition();
        if (composition != null) {
            return composition;
        }
        String cacheKey = template.getTitle() + "_" + template.getId() + "_export";
        composition = LottieCompositionFactory.fromJsonStringSync(json, cacheKey).getValue();
        if (composition == null) {
            throw new IllegalStateException("The template animation cannot be read");
        }
        drawable.setComposition(composition);
        return composition;
    }
}
