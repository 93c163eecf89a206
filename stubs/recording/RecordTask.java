// Stand-in for the slideshow engine's GL movie recorder (MediaCodec on a GL surface plus
// MediaMuxer, which the host lacks): once the first segment is prepared it draws every frame of
// the movie with the renderer on the recorder's handler thread and pipes the frames (and the
// music, if any) to the system's ffmpeg, reporting progress and the outcome to the listener.
package recording;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import movie.SlideshowMovie;
import recorder.RecorderConfig;
import render.SlideRenderer;
import segments.MovieSegment;
import segments.SegmentListener;

public class RecordTask implements SegmentListener {
    private static final String TAG = "RecordTask";
    /** How long a frame waits for its segment's photos to be decoded. */
    private static final long SEGMENT_WAIT_MS = 3000;

    public final RecorderConfig config;
    public final MovieSegment stage;
    public final Handler handler;
    public final RecordListener listener;

    public RecordTask(RecorderConfig config, MovieSegment stage, Handler handler, RecordListener listener) {
        this.config = config;
        this.stage = stage;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onSegmentPrepared(boolean success) {
        stage.listener = null;
        handler.post(this::record);
    }

    private void record() {
        boolean ok;
        try {
            ok = encode();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Recording failed", e);
            ok = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ok = false;
        }
        if (listener != null) {
            listener.onRecordFinish(ok);
        }
    }

    private boolean encode() throws IOException, InterruptedException {
        SlideRenderer renderer = config.renderer;
        SlideshowMovie movie = renderer.movie;
        int fps = config.frameRate > 0 ? config.frameRate : 30;
        renderer.setViewport(config.width, config.height);
        renderer.prepare();
        int duration = movie.duration;

        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-f");
        command.add("rawvideo");
        command.add("-pix_fmt");
        command.add("rgba");
        command.add("-s");
        command.add(config.width + "x" + config.height);
        command.add("-r");
        command.add(String.valueOf(fps));
        command.add("-i");
        command.add("-");
        boolean music = config.title != null && new File(config.title).isFile();
        if (music) {
            // The music repeats under the whole movie, as in the preview.
            command.add("-stream_loop");
            command.add("-1");
            command.add("-i");
            command.add(config.title);
            command.add("-map");
            command.add("0:v");
            command.add("-map");
            command.add("1:a");
            command.add("-shortest");
        }
        command.add("-pix_fmt");
        command.add("yuv420p");
        command.add("-b:v");
        command.add(String.valueOf(config.bitRate));
        command.add("-g");
        command.add(String.valueOf(fps * Math.max(1, config.iFrameInterval)));
        command.add(config.outputPath);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        Thread drain = new Thread(() -> {
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) >= 0) {
                    // ffmpeg's log is read only so that it never blocks on a full pipe.
                }
            } catch (IOException ignored) {
            }
        }, "ffmpeg-log");
        drain.start();

        int[] pixels = new int[config.width * config.height];
        byte[] rgba = new byte[pixels.length * 4];
        try (OutputStream out = process.getOutputStream()) {
            for (int time = 0; time <= duration; time = nextTime(time, fps, duration)) {
                waitForSegment(movie.segmentAt(time));
                renderer.drawMovieFrame(time);
                Bitmap frame = renderer.getFrame();
                frame.getPixels(pixels, 0, config.width, 0, 0, config.width, config.height);
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    rgba[i * 4] = (byte) (pixel >> 16);
                    rgba[i * 4 + 1] = (byte) (pixel >> 8);
                    rgba[i * 4 + 2] = (byte) pixel;
                    rgba[i * 4 + 3] = (byte) (pixel >>> 24);
                }
                out.write(rgba);
                if (listener != null) {
                    listener.onRecordProgress(Math.min(time, duration), duration);
                }
                if (time == duration) {
                    break;
                }
            }
        } finally {
            renderer.release();
            renderer.drawMovieFrame(0);
        }
        int exit = process.waitFor();
        drain.join();
        return exit == 0 && new File(config.outputPath).length() > 0;
    }

    private static int nextTime(int time, int fps, int duration) {
        int next = time + 1000 / fps;
        return next > duration && time < duration ? duration : next;
    }

    /** Gives a segment that is still decoding its photos a moment to finish. */
    private static void waitForSegment(MovieSegment segment) throws InterruptedException {
        long deadline = SystemClock.uptimeMillis() + SEGMENT_WAIT_MS;
        while (segment != null && !segment.visible && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }
}
