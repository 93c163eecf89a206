package video.encoder;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Encodes equally sized ARGB_8888 frames into an H.264 MP4 with the ffmpeg program: frames go to
 * its standard input as raw BGRA (the colour ints in little-endian order, whatever byte order the
 * platform keeps the bitmap in), the log goes to a file next to the output.
 */
public final class FrameEncoder {
    private final File output;
    private final File log;
    private final Process process;
    private final OutputStream frames;
    private final ByteBuffer pixels;
    private final int[] colors;
    private final int width;
    private final int height;

    public FrameEncoder(File output, int width, int height, float fps) throws IOException {
        this.output = output;
        this.log = new File(output.getPath() + ".log");
        List<String> command = Arrays.asList("ffmpeg", "-y", "-hide_banner", "-loglevel", "error",
                "-f", "rawvideo", "-pix_fmt", "bgra", "-s", width + "x" + height,
                "-r", String.format(Locale.ENGLISH, "%.3f", fps), "-i", "-",
                "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-movflags", "+faststart",
                output.getAbsolutePath());
        this.process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        this.frames = new BufferedOutputStream(process.getOutputStream(), 1 << 20);
        this.pixels = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        this.colors = new int[width * height];
        this.width = width;
        this.height = height;
    }

    /** Appends one frame; its size must be the one given to the constructor. */
    public void write(Bitmap frame) throws IOException {
        frame.getPixels(colors, 0, width, 0, 0, width, height);
        pixels.clear();
        pixels.asIntBuffer().put(colors);
        frames.write(pixels.array(), 0, colors.length * 4);
    }

    /** Ends the stream and waits for the file; throws with ffmpeg's log when it failed. */
    public void finish() throws IOException, InterruptedException {
        frames.close();
        int code = process.waitFor();
        if (code != 0) {
            String details = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
            throw new IOException("ffmpeg exited with " + code + ": " + details.trim());
        }
        log.delete();
    }

    /** Stops the encoder and removes what it wrote. */
    public void abort() {
        process.destroy();
        try {
            frames.close();
        } catch (IOException ignored) {
            // The process is gone; its pipe may already be closed.
        }
        output.delete();
        log.delete();
    }
}
